/*
 * Decides whether a pro premium examination can go straight to the summary or first needs a
 * patient chosen.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;

import io.reactivex.Maybe;

public final class ProPremiumSendingValidator implements SendingValidator {

    @Override
    public Maybe<SendingState> resolveSendingState(UnsentExamination unsentExamination) {
        // The flag is false only when a patient is present with id -1. For example, id -1 leads to
        // PRO_PREMIUM_SELECT_PATIENT, while id 42 or no patient at all leads to
        // PRO_PREMIUM_SUMMARY.
        SelectedPatient selectedPatient = unsentExamination.getSelectedPatient();
        // only a patient with id -1 still has to be selected
        Maybe<SendingState> sendResults =
                Maybe.just(selectedPatient == null || selectedPatient.getPatientId() != -1).map(PatientSelectionMapper.INSTANCE);
        return sendResults;
    }
}
