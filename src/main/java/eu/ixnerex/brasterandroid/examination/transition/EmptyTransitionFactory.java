/*
 * Dagger factory for EmptyTransition: get() reads a GraphStateController from the provider and
 * passes it to the constructor through newInstance.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import javax.inject.Provider;

public final class EmptyTransitionFactory implements Factory<EmptyTransition> {
  private final Provider<GraphStateController> graphProvider;

  public EmptyTransitionFactory(Provider<GraphStateController> graphProvider) {

    this.graphProvider = graphProvider;
  }

  public static EmptyTransitionFactory create(Provider<GraphStateController> graphProvider) {
    return new EmptyTransitionFactory(graphProvider);
  }

  public static EmptyTransition newInstance(GraphStateController graph) {
    return new EmptyTransition(graph);
  }

  @Override
  public EmptyTransition get() {
    // The provider is read on each call, so every get() builds a new EmptyTransition.
    return newInstance(graphProvider.get());
  }
}
