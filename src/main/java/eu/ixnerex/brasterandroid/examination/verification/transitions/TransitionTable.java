/*
 * Wires the verification flow's step graph by setting, on each GraphState constant, the state to
 * move to on success, on a checkpoint and on error. The success links form one chain: PREPARE,
 * INFO, SHOW_AREAS, COOLDOWN, TOUCHDOWN_AWAIT, TOUCHDOWN, TOUCHDOWN_END, RELEASE, VERIFICATION,
 * FINISH. These calls change shared enum constants, so initialize must run before anything reads
 * the links; running it again just sets the same values.
 */
package eu.ixnerex.brasterandroid.examination.verification.transitions;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

/**
 * @see TransitionsInitializer
 */
public final class TransitionTable {
    public static final void initialize() {
        configureTransitions();
    }

    private static final void configureTransitions() {
        GraphState.PREPARE.setSuccess(GraphState.INFO);
        GraphState.PREPARE.setCheckpoint(GraphState.PREPARE);
        GraphState.PREPARE.setError(GraphState.PREPARE);

        // Success ends the flow at FINISH, while an error leads to VERIFICATION_ERROR rather than
        // repeating the step.
        GraphState.VERIFICATION.setSuccess(GraphState.FINISH);
        GraphState.VERIFICATION.setCheckpoint(GraphState.VERIFICATION);
        GraphState.VERIFICATION.setError(GraphState.VERIFICATION_ERROR);

        // Every outcome of VERIFICATION_ERROR points back to itself, so once the flow is there,
        // none of these links leads out.
        GraphState.VERIFICATION_ERROR.setSuccess(GraphState.VERIFICATION_ERROR);
        GraphState.VERIFICATION_ERROR.setCheckpoint(GraphState.VERIFICATION_ERROR);
        GraphState.VERIFICATION_ERROR.setError(GraphState.VERIFICATION_ERROR);

        GraphState.INFO.setSuccess(GraphState.SHOW_AREAS);
        GraphState.INFO.setCheckpoint(GraphState.INFO);
        GraphState.INFO.setError(GraphState.INFO);

        GraphState.SHOW_AREAS.setSuccess(GraphState.COOLDOWN);
        GraphState.SHOW_AREAS.setCheckpoint(GraphState.SHOW_AREAS);
        GraphState.SHOW_AREAS.setError(GraphState.SHOW_AREAS);

        GraphState.COOLDOWN.setSuccess(GraphState.TOUCHDOWN_AWAIT);
        GraphState.COOLDOWN.setCheckpoint(GraphState.COOLDOWN);
        GraphState.COOLDOWN.setError(GraphState.COOLDOWN);

        // From TOUCHDOWN_AWAIT through RELEASE, both checkpoint and error go back to COOLDOWN, so
        // a failure anywhere in that stretch resumes the flow at COOLDOWN rather than at the
        // failing step.
        GraphState.TOUCHDOWN_AWAIT.setSuccess(GraphState.TOUCHDOWN);
        GraphState.TOUCHDOWN_AWAIT.setCheckpoint(GraphState.COOLDOWN);
        GraphState.TOUCHDOWN_AWAIT.setError(GraphState.COOLDOWN);

        GraphState.TOUCHDOWN.setSuccess(GraphState.TOUCHDOWN_END);
        GraphState.TOUCHDOWN.setCheckpoint(GraphState.COOLDOWN);
        GraphState.TOUCHDOWN.setError(GraphState.COOLDOWN);

        GraphState.TOUCHDOWN_END.setSuccess(GraphState.RELEASE);
        GraphState.TOUCHDOWN_END.setCheckpoint(GraphState.COOLDOWN);
        GraphState.TOUCHDOWN_END.setError(GraphState.COOLDOWN);

        GraphState.RELEASE.setSuccess(GraphState.VERIFICATION);
        GraphState.RELEASE.setCheckpoint(GraphState.COOLDOWN);
        GraphState.RELEASE.setError(GraphState.COOLDOWN);

        // FINISH gets no success target here, so its success link keeps whatever value it already
        // had.
        GraphState.FINISH.setCheckpoint(GraphState.FINISH);
        GraphState.FINISH.setError(GraphState.FINISH);
    }
}
