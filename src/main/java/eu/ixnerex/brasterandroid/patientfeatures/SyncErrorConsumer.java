/*
 * Logs a fixed error message when synchronizing patient features fails. The throwable it receives
 * is not included in the log.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class SyncErrorConsumer<T> implements Consumer<Throwable> {

    public final static SyncErrorConsumer INSTANCE = new SyncErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        Timber.e("Failed to update patient features information.");
    }
}
