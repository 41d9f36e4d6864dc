/*
 * Stateless, shared error consumer that ends the create-patient stream by logging the failure at
 * verbose level after the view has handled it.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class PatientCreateErrorLogger<T> implements Consumer<Throwable> {
    public static final PatientCreateErrorLogger INSTANCE = new PatientCreateErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Timber.v(it, "Unable to create new patient");
    }
}
