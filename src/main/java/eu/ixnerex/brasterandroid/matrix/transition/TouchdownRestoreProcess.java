/*
 * Restore transition for the touchdown matrix step: all behaviour comes from RestoreTransition,
 * and this subclass adds no members. It passes its three dependencies straight to the superclass
 * constructor, with the restore manager typed as TouchdownMatrixSelectionInteractor.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphStateController;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.transition.RestoreTransition;
import eu.ixnerex.brasterandroid.matrix.selection.TouchdownMatrixSelectionInteractor;

public final class TouchdownRestoreProcess extends RestoreTransition {
   public TouchdownRestoreProcess(GraphStateController graph, TouchdownMatrixSelectionInteractor restoreManager, ExaminationProcess examinationProcess) {
      super(graph, restoreManager, examinationProcess);
   }
}
