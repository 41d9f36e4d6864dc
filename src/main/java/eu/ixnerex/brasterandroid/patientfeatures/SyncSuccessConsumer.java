package eu.ixnerex.brasterandroid.patientfeatures;

import h.b.i0.Consumer;

import n.a.Timber;

/**
 * Only logs a successful synchronization; the value is ignored.
 */
final class SyncSuccessConsumer<T> implements Consumer<Boolean> {

    public final static SyncSuccessConsumer INSTANCE = new SyncSuccessConsumer();

    @Override
    public final void accept(Boolean value) {
        Timber.a("Synchronized patient featues.");
    }
}
