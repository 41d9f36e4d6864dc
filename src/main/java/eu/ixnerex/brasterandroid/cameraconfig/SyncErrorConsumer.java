/*
 * Error hook for the synchronizer chain. It logs a fixed warning through Timber and ignores the
 * Throwable it receives.
 */
package eu.ixnerex.brasterandroid.cameraconfig;

import io.reactivex.functions.Consumer;

final class SyncErrorConsumer implements Consumer<Throwable> {

    public static final SyncErrorConsumer instance = new SyncErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.w("Failed to update configuration.");
    }
}
