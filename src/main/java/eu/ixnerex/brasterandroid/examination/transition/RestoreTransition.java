/*
 * Rebuilds examination progress after a restore and moves the graph to match. transitionFor pairs
 * restore actions with restore states and lets ExaminationProcess apply each pair. It then maps
 * the resulting RestoreState to a GraphState and sends that state to the graph controller. The
 * ExaminationProcessState passed in is not read.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.brasterandroid.restore.RestoreStateProvider;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import io.reactivex.Observable;

public abstract class RestoreTransition implements Transition {
  private final GraphStateController graph;
  private final RestoreStateProvider restoreManager;
  private final ExaminationProcess examinationProcess;

  public RestoreTransition(GraphStateController graph, RestoreStateProvider restoreManager,
    ExaminationProcess examinationProcess) {
    this.graph = graph;
    this.restoreManager = restoreManager;
    this.examinationProcess = examinationProcess;
  }

  @Override public Observable<GraphState> transitionFor(ExaminationProcessState state) {
    // zip pairs the two streams by position and stops at the shorter one. An empty stream is
    // replaced by a single default, either the empty touchdown or PREPARE. For example, no actions
    // and two states yield one restore, built from the empty touchdown and the first state.
    return Observable.zip(
      restoreManager.actionStream()
        .switchIfEmpty(Observable.just(RestoreTouchdown.Companion.getEmpty()))
        .doOnNext(RestoreTouchdownLogger.INSTANCE),
      restoreManager.stateStream()
        .switchIfEmpty(Observable.just(RestoreState.PREPARE))
        .doOnNext(RestoreStateLogger.INSTANCE),
      (restoreTouchdown, restoreState) ->
        examinationProcess.restore(restoreTouchdown, restoreState)
    )
      .doOnNext(AppRestoreLogger.INSTANCE)
      .map(restoreManager::toDomainState)
      .flatMap(this::runGraphState);
  }

  /**
   * TransitionDefaults throws UnsupportedOperationException here and in the two methods below, so
   * each throw null line is never reached.
   */
  @Override public Observable<GraphState> onError(Throwable throwable) {
    TransitionDefaults.onError(this, throwable);
    throw null;
  }

  @Override public Observable<GraphState> onComplete() {
    TransitionDefaults.onComplete(this);
    throw null;
  }

  @Override public Observable<GraphState> finish() {
    TransitionDefaults.finish(this);
    throw null;
  }

  private Observable<GraphState> runGraphState(GraphState graphState) {
    // defer holds back the graph call until subscription. A PREPARE graph state moves the graph to
    // success, and any other state is applied through updateState.
    return Observable.defer(() -> graphState == GraphState.PREPARE
      ? graph.moveToSuccess()
      : graph.updateState(graphState))
      ;
  }
}
