package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import io.reactivex.Observable;

/**
 * Interface for classes that handle moving from one step of the examination to another,
 * or to the error state if anything goes wrong.
 */
public interface Transition {

  /**
   * Returns the graph states to move through for the given examination state.
   */
  Observable<GraphState> transitionFor(ExaminationProcessState state);

  /**
   * Returns the graph states to move through after a failure.
   */
  Observable<GraphState> onError(Throwable throwable);

  /**
   * Returns the graph states to move through once the step completes.
   */
  Observable<GraphState> onComplete();

  /**
   * Returns the graph states to move through when the examination is finished.
   */
  Observable<GraphState> finish();

  /**
   * Default behaviours for Transition implementations; all of them are unsupported.
   */
  final class TransitionDefaults {
    /**
     * Each default always throws UnsupportedOperationException. Implementations call it and then
     * write throw null only so the method has no normal exit.
     */
    public static Observable<GraphState> onError(Transition self, Throwable throwable) {
      throw new UnsupportedOperationException();
    }

    public static Observable<GraphState> onComplete(Transition self) {
      throw new UnsupportedOperationException();
    }

    public static Observable<GraphState> finish(Transition self) {
      throw new UnsupportedOperationException();
    }
  }
}
