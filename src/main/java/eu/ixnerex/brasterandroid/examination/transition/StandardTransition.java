/*
 * Transition for simple steps that passes every event straight to the graph controller.
 * transitionFor moves to success whatever state it is given, an error moves to the error state,
 * completion returns to the checkpoint, and finish pauses.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import io.reactivex.Observable;

/**
 * This class supports simple steps that only delegate to the graph.
 */
public class StandardTransition implements Transition {
  private final GraphStateController graph;

  public StandardTransition(GraphStateController graph) {
    this.graph = graph;
  }

  @Override public Observable<GraphState> onError(Throwable throwable) {
    // The throwable reaches the controller before the move to the error state is requested.
    graph.onError(throwable);
    return graph.moveToError();
  }

  @Override public Observable<GraphState> onComplete() {
    return graph.returnToCheckpoint();
  }

  @Override public Observable<GraphState> finish() {
    return graph.pause();
  }

  @Override public Observable<GraphState> transitionFor(ExaminationProcessState state) {
    return graph.moveToSuccess();
  }
}
