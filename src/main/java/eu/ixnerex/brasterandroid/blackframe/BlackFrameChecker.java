/*
 * Acts as an image filter that accepts a frame only when the native CV wrapper classifies it as
 * black, unless the touchdown debug setting is on, in which case every frame passes. Before each
 * black-frame query, the CV library is initialized with that frame's metadata and data.
 */
package eu.ixnerex.brasterandroid.blackframe;

import eu.ixnerex.IsFrameBlack;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import eu.ixnerex.image.collector.ImageFilter;
import eu.ixnerex.a.protocol.ImageFrame;

public class BlackFrameChecker implements ImageFilter {
    private final IxnerexMobileCVWrapper blackFrameDetector;
    private final LibraryInitializer mobileCVLibraryInitializer;
    private final AppSettings debugSettings;

    public BlackFrameChecker(IxnerexMobileCVWrapper blackFrameDetector,
                             LibraryInitializer mobileCVLibraryInitializer,
                             AppSettings debugSettings) {
        this.blackFrameDetector = blackFrameDetector;
        this.mobileCVLibraryInitializer = mobileCVLibraryInitializer;
        this.debugSettings = debugSettings;
    }

    @Override
    public boolean accept(ImageFrame image) {
        return isMatrixCooledDown(image);
    }

    /**
     * Returns true on the debug bypass or when isFrameBlack2 reports IsFrameBlack.Black; every
     * other value rejects the frame.
     */
    public boolean isMatrixCooledDown(ImageFrame image) {
        // The debug setting bypasses the black-frame check
        if (debugSettings.isTouchdownEnabled()) {
            return true;
        }

        // Initialization runs on every non-bypassed call, before the detector is queried with the
        // same data.
        mobileCVLibraryInitializer.initialize(image.getImageMetadata(), image.getData());

        IsFrameBlack isFrameBlack = blackFrameDetector.isFrameBlack2(image.getData());

        timber.log.Timber.d("Checking if matrix is cooled down: " + isFrameBlack + ".");

        return isFrameBlack == IsFrameBlack.Black;
    }
}
