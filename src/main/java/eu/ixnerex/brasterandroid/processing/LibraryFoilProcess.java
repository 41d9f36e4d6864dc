/*
 * Stateless adapter that forwards each of the three foil-processing steps to the
 * IxnerexMobileCVWrapper passed in with the call and returns its ProcessingResult unchanged. It
 * keeps no wrapper of its own, so the caller decides which wrapper instance does the work.
 */
package eu.ixnerex.brasterandroid.processing;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryFoilProcess {

   /**
    * Only libraryWrapper and currentMatrix are checked for null; parameters is passed through to
    * processSecondFoil2 as given.
    */
   public final ProcessingResult processSecondPass(IxnerexMobileCVWrapper libraryWrapper, SelectionParameters parameters, Foil currentMatrix) {
      Intrinsics.checkNotNullParameter(libraryWrapper, "libraryWrapper");
      Intrinsics.checkNotNullParameter(currentMatrix, "currentMatrix");
      ProcessingResult result = libraryWrapper.processSecondFoil2(parameters, currentMatrix);
      return result;
   }

   public final ProcessingResult processFirstFoil(IxnerexMobileCVWrapper libraryWrapper, SelectionParameters parameters) {
      Intrinsics.checkNotNullParameter(libraryWrapper, "libraryWrapper");
      ProcessingResult result = libraryWrapper.processFirstFoil2(parameters);
      return result;
   }

   public final ProcessingResult processFirstExamination(IxnerexMobileCVWrapper libraryWrapper) {
      Intrinsics.checkNotNullParameter(libraryWrapper, "libraryWrapper");
      ProcessingResult result = libraryWrapper.processFirstExamination();
      return result;
   }
}
