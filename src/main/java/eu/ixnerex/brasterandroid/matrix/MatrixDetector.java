/*
 * Reads foil properties from one captured image. It records the image as the quality-check frame,
 * reads the image's bytes, initializes the CV library with the image's metadata and those bytes,
 * and then asks the wrapper's checkFoilProperties2 for the result.
 */
package eu.ixnerex.brasterandroid.matrix;

import eu.ixnerex.FoilProperties;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageReadException;
import eu.ixnerex.image.model.ImageReader;

public class MatrixDetector {

    private final IxnerexMobileCVWrapper libraryWrapper;
    private final ImageReader imageFileReader;
    private final LibraryInitializer mobileCVLibraryInitializer;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;

    public MatrixDetector(IxnerexMobileCVWrapper libraryWrapper,
                          ImageReader imageFileReader,
                          LibraryInitializer mobileCVLibraryInitializer,
                          ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.libraryWrapper = libraryWrapper;
        this.imageFileReader = imageFileReader;
        this.mobileCVLibraryInitializer = mobileCVLibraryInitializer;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
    }

    /**
     * Throws ImageReadException when the bytes cannot be read; by then the frame has already been
     * stored in the repository, because storing comes first.
     */
    public FoilProperties detectProperties(Image frame) throws ImageReadException {
        examinationIngredientsRepository.storeQualityCheckFrame(frame);
        byte[] imageData = imageFileReader.readImage(frame);
        mobileCVLibraryInitializer.initialize(frame.getImageMetadata(), imageData);
        // Uses the same bytes that were passed to initialize, so the library state and the
        // analysed data come from a single read.
        FoilProperties foilProperties = libraryWrapper.checkFoilProperties2(imageData);

        timber.log.Timber.d("Detected matrix properties: " + foilProperties + ".");
        return foilProperties;
    }
}
