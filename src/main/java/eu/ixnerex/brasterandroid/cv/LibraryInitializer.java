/*
 * Guards library initialization so the wrapper's initialize runs until a SUCCESS status has been
 * recorded. After that, further calls do nothing until reset clears the status.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.Status;
import eu.ixnerex.a.protocol.ImageMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryInitializer {
    /**
     * Last status from the wrapper; null before the first attempt and after reset.
     */
    private Status status;
    private final IxnerexMobileCVWrapper wrapper;

    public LibraryInitializer(IxnerexMobileCVWrapper ixnerexMobileCVWrapper) {
        Intrinsics.checkParameterIsNotNull(ixnerexMobileCVWrapper, "ixnerexMobileCVWrapper");
        this.wrapper = ixnerexMobileCVWrapper;
    }

    public final void reset() {
        timber.log.Timber.d("Reset initalized parameters");
        this.status = null;
    }

    public final void initialize(ImageMetadata imageMetadata, byte[] image) {
        Intrinsics.checkParameterIsNotNull(imageMetadata, "imageMetadata");
        Intrinsics.checkParameterIsNotNull(image, "image");
        // Only initializes again until the library reports success
        if (this.status != Status.SUCCESS) {
            timber.log.Timber.d("Initialized library with metadata " + imageMetadata, new Object[0]);
            // If the wrapper throws, the assignment is skipped and the previous status stays, so
            // the next call retries. With the shown implementation, ERROR_THERMOGRAM_NOT_FOUND is
            // stored and also leads to a retry.
            this.status = this.wrapper.initialize(imageMetadata, image);
            timber.log.Timber.d("Library initialization status " + this.status, new Object[0]);
        }
    }
}
