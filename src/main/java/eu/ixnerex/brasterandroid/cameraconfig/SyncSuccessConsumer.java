/*
 * Logs a fixed debug message through Timber for each value the synchronizer emits before error
 * recovery.
 */
package eu.ixnerex.brasterandroid.cameraconfig;

import io.reactivex.functions.Consumer;

final class SyncSuccessConsumer implements Consumer<Boolean> {

    public static final SyncSuccessConsumer instance;

    @Override
    public final void accept(Boolean value) {
        timber.log.Timber.d("Synchronized configuration.");
    }

    static {
        instance = new SyncSuccessConsumer();
    }
}
