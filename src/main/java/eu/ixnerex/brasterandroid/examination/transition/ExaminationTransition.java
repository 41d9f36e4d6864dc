package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import io.reactivex.Observable;

/**
 * This class supports steps that are more complicated (like touchdowns).
 */
public final class ExaminationTransition implements Transition {
  private final GraphStateController graph;
  private final ProcessStateMachine activityProcessStep;

  public ExaminationTransition(GraphStateController graph, ProcessStateMachine activityProcessStep) {
    this.graph = graph;
    this.activityProcessStep = activityProcessStep;
  }

  /**
   * Asks the touchdowns whether the body side of the current step can still be examined.
   */
  private boolean canExamineBreast(ExaminationProcessState state) {
    Breast breast = state.getCurrentStep().getBodySide();
    return state.getTouchdowns().hasBodySide(breast);
  }

  // Shows the info and moves to the next touchdown on each emitted graph state
  private Observable<GraphState> beginBreastExamination(ExaminationProcessState state) {
    return graph.showInfo()
      .doOnNext(it -> state.setCurrentTouchdown(state.getTouchdowns().next()));
  }

  /**
   * Shows the areas and advances the current touchdown once for every graph state emitted, not
   * once per call.
   */
  private Observable<GraphState> beginTouchdown(ExaminationProcessState state) {
    return graph.showAreas()
      .doOnNext(it -> state.setCurrentTouchdown(state.getTouchdowns().next()));
  }

  /**
   * Only the ERROR process state leads to the error graph. Any other state returns to the
   * checkpoint.
   */
  @Override public Observable<GraphState> onError(Throwable throwable) {
    switch (activityProcessStep.getState()) {
      case ERROR:
        return graph.moveToError();
      default:
        return graph.returnToCheckpoint();
    }
  }

  @Override public Observable<GraphState> onComplete() {
    // The default always throws UnsupportedOperationException, so the throw below is never
    // reached.
    TransitionDefaults.onComplete(this);
    throw null;
  }

  @Override public Observable<GraphState> finish() {
    TransitionDefaults.finish(this);
    throw null;
  }

  // True when touchdowns are left
  private boolean isTouchdownPending(ExaminationProcessState state) {
    return !state.getTouchdowns().isEmpty();
  }

  /**
   * Order matters: a breast that can still be examined starts its next touchdown first. Only when
   * it cannot, and touchdowns are left (on the other breast), does the info screen start. Otherwise
   * the step moves to success.
   */
  @Override public Observable<GraphState> transitionFor(ExaminationProcessState state) {
    return canExamineBreast(state)
      ? beginTouchdown(state)
      : isTouchdownPending(state)
        ? beginBreastExamination(state)
        : prepare();
  }

  /**
   * Used when the breast cannot be examined and no touchdowns remain.
   */
  private Observable<GraphState> prepare() {
    return graph.moveToSuccess();
  }
}
