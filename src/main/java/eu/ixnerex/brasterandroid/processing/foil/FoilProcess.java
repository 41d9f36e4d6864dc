/*
 * Feeds captured image frames into the computer-vision library and runs the foil-processing steps
 * against it. Each process method hands this object's single wrapper to LibraryFoilProcess. Frames
 * added through addImageFrame and the later processing calls therefore act on the same library
 * wrapper instance.
 */
package eu.ixnerex.brasterandroid.processing.foil;

import eu.ixnerex.AddNewFrameMode;
import eu.ixnerex.Foil;
import eu.ixnerex.Quadrant;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.processing.LibraryFoilProcess;
import eu.ixnerex.brasterandroid.matrix.invalidation.MatrixSelectionStep;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.mobileCV.ProcessingResult;

import kotlin.jvm.internal.Intrinsics;

public final class FoilProcess {

   private final IxnerexMobileCVWrapper libraryWrapper;

   private final LibraryInitializer initializer;

   private final LibraryFoilProcess libraryFoilProcess;

   /**
    * Every frame first initializes the library from its image metadata and bytes, then is added
    * for the central quadrant in foil-selection mode with the same bytes. The side comes from the
    * file metadata, while the accelerometer reading, both timestamps and the identifier come from
    * the Image it carries.
    */
   public final void addImageFrame(MatrixSelectionStep.ImageFile imageFile) {
      Intrinsics.checkNotNullParameter(imageFile, "imageFile");
      MatrixSelectionStep.ImageFileMetadata imageMetadata = imageFile.getMetadata();
      Image image = imageMetadata.getImage();
      this.initializer.initialize(image.getImageMetadata(), imageFile.getImageBytes());
      this.libraryWrapper.addNewFrame2(imageMetadata.getSide(), Quadrant.CENTRAL, imageFile.getImageBytes(), image.getAccelerometer(), image.getTimestamp(), image.getTimestampReceived(), image.getImageIdentifier(), AddNewFrameMode.FoilSelection);
   }

   /**
    * Only currentMatrix is checked here; parameters may be passed on as null.
    */
   public final ProcessingResult processSecondPass(SelectionParameters parameters, Foil currentMatrix) {
      Intrinsics.checkNotNullParameter(currentMatrix, "currentMatrix");
      return libraryFoilProcess.processSecondPass(this.libraryWrapper, parameters, currentMatrix);
   }

   public final ProcessingResult processFirstFoil(SelectionParameters parameters) {
      return libraryFoilProcess.processFirstFoil(this.libraryWrapper, parameters);
   }

   public final ProcessingResult processFirstExamination() {
      return libraryFoilProcess.processFirstExamination(this.libraryWrapper);
   }

   public FoilProcess(IxnerexMobileCVWrapper libraryWrapper, LibraryInitializer initializer, LibraryFoilProcess libraryFoilProcess) {
      Intrinsics.checkNotNullParameter(libraryWrapper, "libraryWrapper");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      Intrinsics.checkNotNullParameter(libraryFoilProcess, "libraryFoilProcess");
      this.libraryWrapper = libraryWrapper;
      this.initializer = initializer;
      this.libraryFoilProcess = libraryFoilProcess;
   }
}
