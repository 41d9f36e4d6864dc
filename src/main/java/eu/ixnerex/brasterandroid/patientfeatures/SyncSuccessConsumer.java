/*
 * Logs a debug message for each Boolean the synchronization stream emits, whatever the value.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class SyncSuccessConsumer<T> implements Consumer<Boolean> {

    public final static SyncSuccessConsumer INSTANCE = new SyncSuccessConsumer();

    @Override
    public final void accept(Boolean value) {
        Timber.d("Synchronized patient featues.");
    }
}
