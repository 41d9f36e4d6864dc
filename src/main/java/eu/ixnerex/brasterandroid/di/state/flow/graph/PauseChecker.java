/*
 * Reports a graph state as paused exactly when it is cancellable.
 */
package eu.ixnerex.brasterandroid.di.state.flow.graph;

public final class PauseChecker {

    public final boolean isPaused(GraphState graphState) {
        return graphState.isCancellable();
    }
}
