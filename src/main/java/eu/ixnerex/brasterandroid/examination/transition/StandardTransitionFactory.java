/*
 * Dagger factory for StandardTransition: get() reads a GraphStateController from its provider and
 * passes it to the constructor through newInstance.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import javax.inject.Provider;

public final class StandardTransitionFactory implements Factory<StandardTransition> {
  private final Provider<GraphStateController> graphProvider;

  public StandardTransitionFactory(Provider<GraphStateController> graphProvider) {
    this.graphProvider = graphProvider;
  }

  public static StandardTransitionFactory create(Provider<GraphStateController> graphProvider) {
    return new StandardTransitionFactory(graphProvider);
  }

  public static StandardTransition newInstance(GraphStateController graph) {
    return new StandardTransition(graph);
  }

  @Override
  public StandardTransition get() {
    // Each call builds a new StandardTransition, and the provider decides whether the controller
    // is shared.
    return newInstance(graphProvider.get());
  }
}
