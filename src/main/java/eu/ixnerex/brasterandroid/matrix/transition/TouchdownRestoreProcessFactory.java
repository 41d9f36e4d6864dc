/*
 * Builds TouchdownRestoreProcess instances for Dagger. create wraps providers for the graph
 * controller, the touchdown selection interactor and the examination process. get() resolves all
 * three on each call and passes them to newInstance, which constructs a new restore process.
 * Whether instances share collaborators depends only on how the providers are scoped.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.matrix.selection.TouchdownMatrixSelectionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouchdownRestoreProcessFactory implements Factory<TouchdownRestoreProcess> {
   private final Provider<ExaminationProcess> examinationProcessProvider;
   private final Provider<GraphStateController> graphProvider;
   private final Provider<TouchdownMatrixSelectionInteractor> restoreManagerProvider;
   
   public static TouchdownRestoreProcessFactory create(Provider<GraphStateController> graphProvider, Provider<TouchdownMatrixSelectionInteractor> restoreManagerProvider, Provider<ExaminationProcess> examinationProcessProvider) {
      return new TouchdownRestoreProcessFactory(graphProvider, restoreManagerProvider, examinationProcessProvider);
   }
   
   public static TouchdownRestoreProcess newInstance(GraphStateController graph, TouchdownMatrixSelectionInteractor restoreManager, ExaminationProcess examinationProcess) {
      return new TouchdownRestoreProcess(graph, restoreManager, examinationProcess);
   }
   
   @Override
   public TouchdownRestoreProcess get() {
      // Providers are read in graph, restore manager, process order, matching the constructor's
      // parameters rather than the order of the fields above.
      GraphStateController graph = this.graphProvider.get();
      TouchdownMatrixSelectionInteractor restoreManager = this.restoreManagerProvider.get();
      ExaminationProcess examinationProcess = this.examinationProcessProvider.get();
      return newInstance(graph, restoreManager, examinationProcess);
   }
   
   /**
    * Only stores the providers; nothing is resolved until get() is called.
    */
   public TouchdownRestoreProcessFactory(Provider<GraphStateController> graphProvider, Provider<TouchdownMatrixSelectionInteractor> restoreManagerProvider, Provider<ExaminationProcess> examinationProcessProvider) {
      super();
      this.graphProvider = graphProvider;
      this.restoreManagerProvider = restoreManagerProvider;
      this.examinationProcessProvider = examinationProcessProvider;
   }
}
