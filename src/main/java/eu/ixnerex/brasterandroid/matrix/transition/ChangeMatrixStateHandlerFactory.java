/*
 * Builds ChangeMatrixStateHandler instances for Dagger. Each get() call reads a value from every
 * provider and constructs a new handler, so whether collaborators are shared between handlers
 * depends on how those providers are scoped. create wraps three providers into a factory.
 * newInstance builds a handler directly from dependencies that are already resolved, and get()
 * delegates to it.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeMatrixStateHandlerFactory implements Factory<ChangeMatrixStateHandler> {
   private final Provider<ExaminationProcess> examinationProcessProvider;
   private final Provider<GraphStateController> graphProvider;
   private final Provider<TouchdownRepository> touchdownRepositoryProvider;
   
   public static ChangeMatrixStateHandlerFactory create(Provider<GraphStateController> graphProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationProcess> examinationProcessProvider) {
      return new ChangeMatrixStateHandlerFactory(graphProvider, touchdownRepositoryProvider, examinationProcessProvider);
   }
   
   public static ChangeMatrixStateHandler newInstance(GraphStateController graph, TouchdownRepository touchdownRepository, ExaminationProcess examinationProcess) {
      return new ChangeMatrixStateHandler(graph, touchdownRepository, examinationProcess);
   }
   
   @Override
   public ChangeMatrixStateHandler get() {
      // Providers are read in graph, repository, process order, matching the handler constructor's
      // parameters rather than the order of the fields above.
      GraphStateController graph = this.graphProvider.get();
      TouchdownRepository touchdownRepository = this.touchdownRepositoryProvider.get();
      ExaminationProcess examinationProcess = this.examinationProcessProvider.get();
      return newInstance(graph, touchdownRepository, examinationProcess);
   }
   
   /**
    * Only stores the providers; no dependency is resolved until get() is called.
    */
   public ChangeMatrixStateHandlerFactory(Provider<GraphStateController> graphProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationProcess> examinationProcessProvider) {
      super();
      this.graphProvider = graphProvider;
      this.touchdownRepositoryProvider = touchdownRepositoryProvider;
      this.examinationProcessProvider = examinationProcessProvider;
   }
}
