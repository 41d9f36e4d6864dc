/*
 * Side-effect consumer that writes a fixed Timber debug line when patient questions pass through
 * the stream; none of the patient data is logged.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class PatientDataLogger<T> implements Consumer<PatientQuestions> {
    public static final PatientDataLogger INSTANCE = new PatientDataLogger<>();

    PatientDataLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(PatientQuestions patientQuestions) {
        Timber.d("Get patient data");
    }
}
