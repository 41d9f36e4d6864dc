/*
 * Stateless, shared success consumer for the create-patient stream. It logs each created patient
 * at verbose level through the patient's toString.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.model.CreatedPatientData;

import io.reactivex.functions.Consumer;

final class PatientCreatedLogger<T> implements Consumer<CreatedPatientData> {
    public static final PatientCreatedLogger INSTANCE = new PatientCreatedLogger();

    @Override
    public final void accept(CreatedPatientData patient) {
        Timber.v("Created patient " + patient);
    }
}
