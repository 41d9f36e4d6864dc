/*
 * Routes foil-selection work to a FoilProcess: image frames are forwarded one at a time, and
 * determineMatrix picks one of three processing calls. The choice depends on whether earlier
 * selection parameters exist and whether a second pass was requested, and both the request and the
 * result are logged.
 */
package eu.ixnerex.brasterandroid.processing;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.processing.foil.FoilProcess;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionStep;
import eu.ixnerex.brasterandroid.cv.CustomStringKt;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.jvm.internal.Intrinsics;

public final class FoilProcessingController {

   private final FoilProcess foilProcess;

   public FoilProcessingController(FoilProcess foilProcess) {
      Intrinsics.checkNotNullParameter(foilProcess, "foilProcess");
      this.foilProcess = foilProcess;
   }

   public final void processImageFile(MatrixSelectionStep.ImageFile imageFile) {
      Intrinsics.checkNotNullParameter(imageFile, "imageFile");
      this.foilProcess.addImageFrame(imageFile);
   }

   /**
    * The branch depends on parameters and secondFoilPass. With parameters and secondFoilPass true,
    * the second pass runs against currentMatrix. With parameters alone, the first-foil step runs.
    * With null parameters, the first-examination step runs, so secondFoilPass has no effect when
    * parameters is null.
    */
   public final ProcessingResult determineMatrix(SelectionParameters parameters, Foil currentMatrix, boolean secondFoilPass) {
      Intrinsics.checkNotNullParameter(currentMatrix, "currentMatrix");
      // parameters may be null here, and the log then prints null instead of formatting it.
      timber.log.Timber.d("Requested matrix determination. Recent params: " + (parameters != null ? CustomStringKt.selectionParametersToString(parameters) : null));
      boolean isSecondFoilProcessingAvailable = secondFoilPass && parameters != null;
      boolean isFoilProcessingAvailable = parameters != null;
      ProcessingResult result;
      if (isSecondFoilProcessingAvailable) {
         timber.log.Timber.d("Processing second foil pass.");
         result = this.foilProcess.processSecondPass(parameters, currentMatrix);
      } else if (isFoilProcessingAvailable) {
         timber.log.Timber.d("Processing first foil.");
         result = this.foilProcess.processFirstFoil(parameters);
      } else {
         timber.log.Timber.d("Processing first examination ever.");
         result = this.foilProcess.processFirstExamination();
      }

      timber.log.Timber.d("Processing result: " + CustomStringKt.processingResultToString(result));
      return result;
   }
}
