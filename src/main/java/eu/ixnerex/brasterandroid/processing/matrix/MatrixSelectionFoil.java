/*
 * Tracks the matrix under test during foil selection and the parameters of the latest processing
 * result. Applying a result updates the processed foil, current parameters and tested matrix,
 * publishes the tested matrix to the shared CurrentlyAttachedMatrixHolder, and appends the checked
 * parameters to a history. processResult also stores the result in the examination repository,
 * while restoreResults rebuilds the same state from saved results without storing them again.
 * resetIfUnknown falls back to the configured starting matrix whenever the holder reports UNKNOWN.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.mobileCV.ProcessingResult;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class MatrixSelectionFoil {

   /**
    * Stays unset until a result is applied or the starting matrix is loaded; the getter and
    * isTestedMatrix throw if they read it before then.
    */
   public Foil currentlyTestedMatrix;

   /**
    * Foil actually checked by the last applied result, which can differ from the decided tested
    * matrix; it is null before any result and after reset.
    */
   private Foil processedMatrix;

   private SelectionParameters currentParameters;
   private final CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder;
   private final ExaminationIngredientsRepository examinationIngredientsRepository;
   /**
    * Grows on every processed or restored result and is never cleared here, not even by reset.
    */
   private final List<SelectionParameters> parametersHistory;

   public final Foil getCurrentlyTestedMatrix() {
      Foil matrix = this.currentlyTestedMatrix;
      if (matrix == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentlyTestedMatrix");
      }

      return matrix;
   }

   public final Foil getProcessedMatrix() {
      return this.processedMatrix;
   }

   public final SelectionParameters getCurrentParameters() {
      return this.currentParameters;
   }

   /**
    * Splits the result in two. The checked parameters and their foil become currentParameters and
    * processedMatrix, while the decision becomes the tested matrix and is published to the holder.
    */
   private final void applyResult(ProcessingResult processingResult) {
      SelectionParameters actualCheckParams = processingResult.actualCheckParams;
      this.processedMatrix = actualCheckParams.foil;
      this.currentParameters = actualCheckParams;
      Foil matrix = processingResult.decision;
      Intrinsics.checkNotNullExpressionValue(matrix, "processingResult.decision");
      this.currentlyTestedMatrix = matrix;
      matrix = this.currentlyTestedMatrix;
      if (matrix == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentlyTestedMatrix");
      }

      this.currentlyAttachedMatrixHolder.setAttachedMatrix(matrix);
   }

   public final boolean hasProcessedMatrix() {
      return this.processedMatrix != null;
   }

   /**
    * Clears only the processed foil and parameters; currentlyTestedMatrix and the history keep
    * their values.
    */
   public final void reset() {
      this.processedMatrix = null;
      this.currentParameters = (SelectionParameters)null;
   }

   /**
    * Order of effects: local state and the holder first, then the history, then the repository.
    */
   public final void processResult(ProcessingResult processingResult) {
      Intrinsics.checkNotNullParameter(processingResult, "processingResult");
      this.applyResult(processingResult);
      List<SelectionParameters> history = this.parametersHistory;
      SelectionParameters actualCheckParams = processingResult.actualCheckParams;
      Intrinsics.checkNotNullExpressionValue(actualCheckParams, "processingResult.actualCheckParams");
      history.add(actualCheckParams);
      this.examinationIngredientsRepository.storeProcessingResult(processingResult);
   }

   /**
    * Adds every saved result's parameters to the history in order, applies only the last result,
    * and returns the step those results select; nothing is written to the repository. An empty
    * results object adds nothing and then throws from getLastResult.
    */
   public final RestoreState restoreResults(MatrixProcessingResults matrixProcessingResults) {
      Intrinsics.checkNotNullParameter(matrixProcessingResults, "matrixProcessingResults");
      Iterator<ProcessingResult> iterator = matrixProcessingResults.getResults().iterator();

      while(iterator.hasNext()) {
         ProcessingResult it = iterator.next();
         List<SelectionParameters> history = this.parametersHistory;
         SelectionParameters actualCheckParams = it.actualCheckParams;
         Intrinsics.checkNotNullExpressionValue(actualCheckParams, "it.actualCheckParams");
         history.add(actualCheckParams);
      }

      this.applyResult(matrixProcessingResults.getLastResult());
      return matrixProcessingResults.determineNextStep();
   }

   /**
    * Deferred, so the holder is read when someone subscribes, not when this method is called. If
    * the attached matrix is UNKNOWN, the processed state is cleared, the tested matrix is reloaded
    * from settings and republished to the holder. The observable emits true in every case.
    */
   public final Observable<Boolean> resetIfUnknown() {
      Observable<Boolean> deferred = Observable.defer(new Callable<Observable<Boolean>>() {
         public final Observable<Boolean> call() {
            if (MatrixSelectionFoil.this.currentlyAttachedMatrixHolder.getAttachedMatrix() == Foil.UNKNOWN) {
               MatrixSelectionFoil.this.reset();
               MatrixSelectionFoil.this.loadStartingMatrix();
               CurrentlyAttachedMatrixHolder holder = MatrixSelectionFoil.this.currentlyAttachedMatrixHolder;
               Foil matrix = MatrixSelectionFoil.this.getCurrentlyTestedMatrix();
               holder.setAttachedMatrix(matrix);
            }

            return Observable.just(true);
         }
      });
      Intrinsics.checkNotNullExpressionValue(deferred, "Observable.defer {\n     \u2026.just(true)\n            }");
      return deferred;
   }

   /**
    * Foil.valueOf throws IllegalArgumentException if the setting matches no Foil constant name
    * exactly.
    */
   private final void loadStartingMatrix() {
      String startWithMatrix = Settings.selectmatrix.start_with_matrix;
      Intrinsics.checkNotNullExpressionValue(startWithMatrix, "Settings.selectmatrix.start_with_matrix");
      this.currentlyTestedMatrix = Foil.valueOf(startWithMatrix);
   }

   public final boolean isTestedMatrix(Foil foil) {
      Intrinsics.checkNotNullParameter(foil, "foil");
      Foil matrix = this.currentlyTestedMatrix;
      if (matrix == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentlyTestedMatrix");
      }

      return matrix == foil;
   }

   public MatrixSelectionFoil(CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder, ExaminationIngredientsRepository examinationIngredientsRepository) {
      Intrinsics.checkNotNullParameter(currentlyAttachedMatrixHolder, "currentlyAttachedMatrixHolder");
      Intrinsics.checkNotNullParameter(examinationIngredientsRepository, "examinationIngredientsRepository");
      this.currentlyAttachedMatrixHolder = currentlyAttachedMatrixHolder;
      this.examinationIngredientsRepository = examinationIngredientsRepository;
      this.parametersHistory = new ArrayList<>();
   }

   /**
    * Equality and hashCode use only the two collaborators, not the tested matrix, parameters or
    * history.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof MatrixSelectionFoil) {
         MatrixSelectionFoil that = (MatrixSelectionFoil)other;
         if (Intrinsics.areEqual(this.currentlyAttachedMatrixHolder, that.currentlyAttachedMatrixHolder) && Intrinsics.areEqual(this.examinationIngredientsRepository, that.examinationIngredientsRepository)) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      int repositoryHash = 0;
      CurrentlyAttachedMatrixHolder holder = this.currentlyAttachedMatrixHolder;
      int result = (holder != null ? holder.hashCode() : 0) * 31;
      ExaminationIngredientsRepository repository = this.examinationIngredientsRepository;
      if (repository != null) {
         repositoryHash = repository.hashCode();
      }

      return result + repositoryHash;
   }

   public String toString() {
      return "MatrixSelectionFoil(currentlyAttachedMatrixHolder=" + this.currentlyAttachedMatrixHolder + ", examinationIngredientsRepository=" + this.examinationIngredientsRepository + ")";
   }
}
