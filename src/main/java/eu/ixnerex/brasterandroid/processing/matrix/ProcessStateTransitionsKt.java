/*
 * Wires the GraphState enum into a flow graph. For each listed state it assigns the state reached
 * on success, the state to resume at as a checkpoint, and the state entered on error. The targets
 * are written onto the shared enum constants, so they hold process-wide, and calling this again
 * only rewrites the same values.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

public final class ProcessStateTransitionsKt {

   /**
    * Entry point that the holder's Companion calls.
    */
   public static final void initializeStateTransitions() {
      configureTransitions();
   }

   // Sets the success, checkpoint and error target of every state.
   private static final void configureTransitions() {
      // The success chain runs PREPARE, INIT, INFO, SHOW_AREAS, COOLDOWN, TOUCHDOWN_AWAIT,
      // TOUCHDOWN, TOUCHDOWN_END, RELEASE, VERIFICATION, SUMMARY, FINISH. PREPARE uses itself as
      // both checkpoint and error target.
      GraphState state = GraphState.PREPARE;
      GraphState target = GraphState.INIT;
      state.setSuccess(target);
      target = GraphState.PREPARE;
      state.setCheckpoint(target);
      target = GraphState.PREPARE;
      state.setError(target);
      // An INIT error goes back to PREPARE and restarts setup.
      state = GraphState.INIT;
      target = GraphState.INFO;
      state.setSuccess(target);
      target = GraphState.INIT;
      state.setCheckpoint(target);
      target = GraphState.PREPARE;
      state.setError(target);
      // CHANGE_FOR_NEXT_TOUCHDOWN rejoins the success chain at INFO, so a changed matrix goes
      // through the areas and another touchdown.
      state = GraphState.CHANGE_FOR_NEXT_TOUCHDOWN;
      target = GraphState.INFO;
      state.setSuccess(target);
      target = GraphState.CHANGE_FOR_NEXT_TOUCHDOWN;
      state.setCheckpoint(target);
      target = GraphState.CHANGE_FOR_NEXT_TOUCHDOWN;
      state.setError(target);
      // A failed verification leads to CHANGE_FOR_NEXT_TOUCHDOWN, not to its own checkpoint.
      state = GraphState.VERIFICATION;
      target = GraphState.SUMMARY;
      state.setSuccess(target);
      target = GraphState.VERIFICATION;
      state.setCheckpoint(target);
      target = GraphState.CHANGE_FOR_NEXT_TOUCHDOWN;
      state.setError(target);
      // Both pre-summary states reach SUMMARY on success and stay on themselves on error.
      state = GraphState.VERIFY_MATRIX_BEFORE_SUMMARY;
      target = GraphState.SUMMARY;
      state.setSuccess(target);
      target = GraphState.VERIFY_MATRIX_BEFORE_SUMMARY;
      state.setCheckpoint(target);
      target = GraphState.VERIFY_MATRIX_BEFORE_SUMMARY;
      state.setError(target);
      // No other state set here targets CHANGE_MATRIX_BEFORE_SUMMARY.
      state = GraphState.CHANGE_MATRIX_BEFORE_SUMMARY;
      target = GraphState.SUMMARY;
      state.setSuccess(target);
      target = GraphState.CHANGE_MATRIX_BEFORE_SUMMARY;
      state.setCheckpoint(target);
      target = GraphState.CHANGE_MATRIX_BEFORE_SUMMARY;
      state.setError(target);
      state = GraphState.INFO;
      target = GraphState.SHOW_AREAS;
      state.setSuccess(target);
      target = GraphState.INFO;
      state.setCheckpoint(target);
      target = GraphState.INFO;
      state.setError(target);
      state = GraphState.SHOW_AREAS;
      target = GraphState.COOLDOWN;
      state.setSuccess(target);
      target = GraphState.SHOW_AREAS;
      state.setCheckpoint(target);
      target = GraphState.SHOW_AREAS;
      state.setError(target);
      state = GraphState.COOLDOWN;
      target = GraphState.TOUCHDOWN_AWAIT;
      state.setSuccess(target);
      target = GraphState.COOLDOWN;
      state.setCheckpoint(target);
      target = GraphState.COOLDOWN;
      state.setError(target);
      // From TOUCHDOWN_AWAIT through TOUCHDOWN_END, both checkpoint and error fall back to
      // COOLDOWN, so an interrupted touchdown restarts the wait.
      state = GraphState.TOUCHDOWN_AWAIT;
      target = GraphState.TOUCHDOWN;
      state.setSuccess(target);
      target = GraphState.COOLDOWN;
      state.setCheckpoint(target);
      target = GraphState.COOLDOWN;
      state.setError(target);
      state = GraphState.TOUCHDOWN;
      target = GraphState.TOUCHDOWN_END;
      state.setSuccess(target);
      target = GraphState.COOLDOWN;
      state.setCheckpoint(target);
      target = GraphState.COOLDOWN;
      state.setError(target);
      state = GraphState.TOUCHDOWN_END;
      target = GraphState.RELEASE;
      state.setSuccess(target);
      target = GraphState.COOLDOWN;
      state.setCheckpoint(target);
      target = GraphState.COOLDOWN;
      state.setError(target);
      // RELEASE keeps itself as checkpoint but sends errors to COOLDOWN.
      state = GraphState.RELEASE;
      target = GraphState.VERIFICATION;
      state.setSuccess(target);
      target = GraphState.RELEASE;
      state.setCheckpoint(target);
      target = GraphState.COOLDOWN;
      state.setError(target);
      // A SUMMARY error returns to VERIFY_MATRIX_BEFORE_SUMMARY.
      state = GraphState.SUMMARY;
      target = GraphState.FINISH;
      state.setSuccess(target);
      target = GraphState.SUMMARY;
      state.setCheckpoint(target);
      target = GraphState.VERIFY_MATRIX_BEFORE_SUMMARY;
      state.setError(target);
      // No other state set here targets CLEAN_MATRIX, and FINISH gets no targets at all.
      state = GraphState.CLEAN_MATRIX;
      target = GraphState.FINISH;
      state.setSuccess(target);
      target = GraphState.CLEAN_MATRIX;
      state.setCheckpoint(target);
      target = GraphState.CLEAN_MATRIX;
      state.setError(target);
   }
}
