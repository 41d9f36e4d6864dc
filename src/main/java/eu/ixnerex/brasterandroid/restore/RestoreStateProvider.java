package eu.ixnerex.brasterandroid.restore;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

import io.reactivex.Observable;

/**
 * Tells a restore transition where an interrupted examination stopped: the touchdown it stopped at
 * and the step to resume.
 */
public abstract class RestoreStateProvider {

    public abstract Observable<RestoreTouchdown> actionStream();

    public abstract Observable<RestoreState> stateStream();

    public GraphState toDomainState(RestoreState restoreState) {
        return GraphState.valueOf(restoreState.name());
    }
}
