/*
 * Builds CleanMatrixStateHandler instances for Dagger from a graph controller provider and an
 * ingredients repository provider. create wraps the two providers into a factory. get() resolves
 * both providers on every call and passes them to newInstance, so each call yields a new handler.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanMatrixStateHandlerFactory implements Factory<CleanMatrixStateHandler> {
   private final Provider<ExaminationIngredientsRepository> repositoryProvider;
   private final Provider<GraphStateController> graphProvider;
   
   public static CleanMatrixStateHandlerFactory create(Provider<GraphStateController> graphProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
      return new CleanMatrixStateHandlerFactory(graphProvider, repositoryProvider);
   }
   
   public static CleanMatrixStateHandler newInstance(GraphStateController graph, ExaminationIngredientsRepository examinationIngredientsRepository) {
      return new CleanMatrixStateHandler(graph, examinationIngredientsRepository);
   }
   
   @Override
   public CleanMatrixStateHandler get() {
      // The graph provider is read first, then the repository, in the order the handler
      // constructor takes them.
      GraphStateController graph = this.graphProvider.get();
      ExaminationIngredientsRepository repository = this.repositoryProvider.get();
      return newInstance(graph, repository);
   }
   
   public CleanMatrixStateHandlerFactory(Provider<GraphStateController> graphProvider, Provider<ExaminationIngredientsRepository> repositoryProvider) {
      super();
      this.graphProvider = graphProvider;
      this.repositoryProvider = repositoryProvider;
   }
}
