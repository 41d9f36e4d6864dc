/*
 * Checks free storage from StorageInfo against Settings.validation.required_free_space_mb on each
 * subscription, emitting true or failing with NotEnoughMemoryException.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.service.StorageInfo;
import io.reactivex.Observable;

public final class MemoryValidator implements Validator {

    private final StorageInfo diskSpaceManager;

    /**
     * Fields initialise top to bottom, so the setting is read once per instance and scaled in long
     * arithmetic; e.g. 200 MB gives 209,715,200 bytes.
     */
    private final long minimumMegabytes = Settings.validation.required_free_space_mb.intValue();
    private final long minimumKilobytes = minimumMegabytes * 1024;
    private final long minimumBytes = minimumKilobytes * 1024;

    public MemoryValidator(StorageInfo diskSpaceManager) {
        this.diskSpaceManager = diskSpaceManager;
    }

    @Override
    public Observable<Boolean> validate() {
        return Observable.fromCallable(this::checkAvailableSpace);
    }

    private boolean checkAvailableSpace() {

        long availableBytes = diskSpaceManager.getAvailableBytes();

        timber.log.Timber.d("Available disk space: " + availableBytes);

        // Exactly the minimum also fails; only strictly more free space passes.
        if (availableBytes <= minimumBytes) {
            throw rethrow(new NotEnoughMemoryException());
        }

        return true;
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
