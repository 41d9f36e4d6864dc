/*
 * Holds an immutable snapshot of one step. Its accessors read through to the touchdown and its
 * definition, and answer null, 0 or false when there is no touchdown.
 */
package eu.ixnerex.brasterandroid.examination.process;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;

/**
 * One step of the examination process: the graph state it shows and the touchdown it works on
 * (null before the first touchdown). A step made while restoring an interrupted examination is
 * final: the screens then ask to restore what was attached.
 */
public final class ExaminationProcessStep {
    private final GraphState graphState;
    private final Touchdown touchdown;
    private final boolean isFinal;

    public ExaminationProcessStep(GraphState graphState, Touchdown touchdown, boolean isFinal) {
        this.graphState = graphState;
        this.touchdown = touchdown;
        this.isFinal = isFinal;
    }

    public final GraphState getGraphState() {
        return graphState;
    }

    public final Breast getBodySide() {
        return touchdown != null ? touchdown.getBodySide() : null;
    }

    public final int getImageResId() {
        // Gives 0 when there is no touchdown.
        return touchdown != null ? touchdown.getImageResId() : 0;
    }

    public final TouchdownDefinition getTouchdownDefinition() {
        return touchdown != null ? touchdown.getMetadata() : null;
    }

    public final boolean isLast() {
        return touchdown != null && touchdown.getMetadata().isLast();
    }

    public final boolean isFinal() {
        return isFinal;
    }

    /**
     * A screen step goes on to the next when done; the device's steps (cooldown, touchdown) and a
     * pause wait for the device's states or the screen's resume to move on.
     */
    public final boolean shouldInferNext() {
        // Delegates to the graph state's cancellable flag, so whether a step advances on its own
        // is decided by GraphState, not here.
        return graphState.isCancellable();
    }

    @Override
    public String toString() {
        return "ExaminationProcessStep(graphState=" + graphState + ", touchdown=" + touchdown + ", isFinal=" + isFinal + ")";
    }
}
