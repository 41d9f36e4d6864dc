/*
 * Holds the ordered ProcessingResults gathered during matrix selection and derives from them the
 * restore step, the current decision and its parameters. The last result's decision counts as the
 * current decision. determineNextStep compares that decision with the foil last checked, and
 * getParametersForDecision searches the whole list for the result that checked the decided foil.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class MatrixProcessingResults {

   /**
    * Mutable list that getResults returns directly, so changes made through the returned list show
    * up here.
    */
   private final List<ProcessingResult> results;

   public MatrixProcessingResults(List<ProcessingResult> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.results = list;
   }

   public final List<ProcessingResult> getResults() {
      return this.results;
   }

   public final boolean addResult(ProcessingResult processingResult) {
      return results.add(processingResult);
   }

   /**
    * CollectionsKt.last throws NoSuchElementException on an empty list, and so do getDecision and
    * getParametersForDecision, which build on it.
    */
   public final ProcessingResult getLastResult() {
      return CollectionsKt.last(this.results);
   }

   /**
    * The result count picks the table. With one result, a last check that matches the decision
    * leads to VERIFY_MATRIX_BEFORE_SUMMARY, otherwise to CHANGE_FOR_NEXT_TOUCHDOWN. With two
    * results, a mismatch leads to CHANGE_MATRIX_BEFORE_SUMMARY instead. Zero or three or more
    * results restart at PREPARE. Example: two results whose last checked foil differs from the
    * last decision give CHANGE_MATRIX_BEFORE_SUMMARY.
    */
   public final RestoreState determineNextStep() {
      int size = this.results.size();
      RestoreState nextStep;
      switch (size) {
         case 1:
            nextStep = this.getLastResult().actualCheckParams.foil == this.getDecision() ? RestoreState.VERIFY_MATRIX_BEFORE_SUMMARY : RestoreState.CHANGE_FOR_NEXT_TOUCHDOWN;
            break;
         case 2:
            nextStep = this.getLastResult().actualCheckParams.foil == this.getDecision() ? RestoreState.VERIFY_MATRIX_BEFORE_SUMMARY : RestoreState.CHANGE_MATRIX_BEFORE_SUMMARY;
            break;
         default:
            nextStep = RestoreState.PREPARE;
      }

      return nextStep;
   }

   public final SelectionParameters getParametersForDecision() {
      List<ProcessingResult> resultList = this.results;
      Foil decision = this.getDecision();
      Intrinsics.checkNotNullExpressionValue(decision, "decision");
      return this.findParameters(resultList, decision);
   }

   public final Foil getDecision() {
      return this.getLastResult().decision;
   }

   /**
    * Returns the parameters of the first result in list order whose checked foil equals foil, or
    * throws NoSuchElementException if none matches.
    */
   private final SelectionParameters findParameters(List<ProcessingResult> list, Foil foil) {
      for (ProcessingResult result : list) {
         if (result.actualCheckParams.foil == foil) {
            SelectionParameters actualCheckParams = result.actualCheckParams;
            Intrinsics.checkNotNullExpressionValue(actualCheckParams, "first { it.actualCheckPa\u2026 foil }.actualCheckParams");
            return actualCheckParams;
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   /**
    * When bit 0 of mask is set, list counts as omitted and a new empty ArrayList replaces it.
    */
   public MatrixProcessingResults(List list, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ArrayList() : list);
   }

   public MatrixProcessingResults() {
      this((List)null, 1, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MatrixProcessingResults) {
            MatrixProcessingResults that = (MatrixProcessingResults)other;
            if (Intrinsics.areEqual(this.results, that.results)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      List<ProcessingResult> resultList = this.results;
      return resultList != null ? resultList.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "MatrixProcessingResults(list=" + this.results + ")";
   }
}
