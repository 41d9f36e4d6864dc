/*
 * Transition for steps that need no graph movement: transitionFor returns an empty Observable, so
 * a subscriber completes at once without receiving any GraphState.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import io.reactivex.Observable;

// Transition that emits no graph states
public final class EmptyTransition implements Transition {

  /**
   * The controller is accepted so the injector can build this class, but it is not stored.
   */
  public EmptyTransition(GraphStateController graph) {
  }

  /**
   * TransitionDefaults throws UnsupportedOperationException here and in the two methods below, so
   * each throw null line is never reached.
   */
  @Override public Observable<GraphState> finish() {
    TransitionDefaults.finish(this);
    throw null;
  }

  @Override public Observable<GraphState> onComplete() {
    TransitionDefaults.onComplete(this);
    throw null;
  }

  @Override public Observable<GraphState> onError(Throwable throwable) {
    TransitionDefaults.onError(this, throwable);
    throw null;
  }

  @Override public Observable<GraphState> transitionFor(ExaminationProcessState state) {
    return Observable.empty();
  }
}
