package eu.ixnerex.brasterandroid.restore;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

import io.reactivex.Observable;

/**
 * What a restorable part of the examination offers to resume at: the touchdown to repeat and the
 * step to go on with (see RestoreTransition, which pairs them).
 */
public abstract class RestoreStateProvider {

    public abstract Observable<RestoreTouchdown> actionStream();

    public abstract Observable<RestoreState> stateStream();

    /**
     * The graph state of the same name as the restored step.
     */
    public GraphState toDomainState(RestoreState state) {
        return GraphState.valueOf(state.name());
    }
}
