/*
 * Decides whether a frame is the too-hot first frame of a touchdown by initializing the CV library
 * with the frame and asking the wrapper's checkFirstFrameOfTouchdown2 for a Status.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.Status;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;
import eu.ixnerex.image.collector.FrameObserver;
import eu.ixnerex.a.protocol.ImageFrame;

public class TouchdownFirstFrameChecker implements FrameObserver {

    private final IxnerexMobileCVWrapper mobileCVWrapper;
    private final LibraryInitializer mobileCVLibraryInitializer;

    public TouchdownFirstFrameChecker(IxnerexMobileCVWrapper ixnerexMobileCVWrapper,
                                      LibraryInitializer mobileCVLibraryInitializer) {
        this.mobileCVWrapper = ixnerexMobileCVWrapper;
        this.mobileCVLibraryInitializer = mobileCVLibraryInitializer;
    }

    /**
     * Only Status.ERROR_FIRST_FRAME_TOO_HOT yields true, and every other status yields false; the
     * library is initialized with this frame before the check on each call.
     */
    public boolean isFirstFrameTooHot(ImageFrame image) {
        mobileCVLibraryInitializer.initialize(image.getImageMetadata(), image.getData());
        Status checkResult = mobileCVWrapper.checkFirstFrameOfTouchdown2(image.getData());
        timber.log.Timber.d("Checking touchdown first frame: " + checkResult + ".");
        return checkResult == Status.ERROR_FIRST_FRAME_TOO_HOT;
    }
}
