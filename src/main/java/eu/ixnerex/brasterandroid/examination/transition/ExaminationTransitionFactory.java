/*
 * Dagger factory for ExaminationTransition. create() wraps the two providers, and get() reads both
 * of them and passes the controller and the state machine to newInstance, which calls the
 * constructor directly. Code that already holds both objects can call newInstance without any
 * providers.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import javax.inject.Provider;

public final class ExaminationTransitionFactory implements Factory<ExaminationTransition> {
  private final Provider<GraphStateController> graphProvider;
  private final Provider<ProcessStateMachine> activityProcessStepProvider;

  public ExaminationTransitionFactory(
    Provider<GraphStateController> graphProvider,
    Provider<ProcessStateMachine> activityProcessStepProvider) {
    this.graphProvider = graphProvider;
    this.activityProcessStepProvider = activityProcessStepProvider;
  }

  public static ExaminationTransitionFactory create(Provider<GraphStateController> graphProvider,
    Provider<ProcessStateMachine> activityProcessStepProvider) {
    return new ExaminationTransitionFactory(graphProvider, activityProcessStepProvider);
  }

  public static ExaminationTransition newInstance(GraphStateController graph,
    ProcessStateMachine activityProcessStep) {
    return new ExaminationTransition(graph, activityProcessStep);
  }

  @Override
  public ExaminationTransition get() {
    // Both providers are read on every call, so each get() builds a new transition from whatever
    // objects they return.
    return newInstance(graphProvider.get(),
      activityProcessStepProvider.get());
  }
}
