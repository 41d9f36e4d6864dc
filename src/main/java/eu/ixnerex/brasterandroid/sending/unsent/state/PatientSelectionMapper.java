/*
 * Turns the pro premium patient-selected flag into a sending state.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import io.reactivex.functions.Function;

final class PatientSelectionMapper<T, R> implements Function<T, R> {
    public static final PatientSelectionMapper INSTANCE = new PatientSelectionMapper();

    @Override
    public Object apply(Object o1) {
        return toSendingState((Boolean)o1);
    }

    public final SendingState toSendingState(Boolean isPatientSelected) {
        // Passing true gives PRO_PREMIUM_SUMMARY and false gives PRO_PREMIUM_SELECT_PATIENT. A
        // null Boolean throws on unboxing.
        return isPatientSelected ?
                SendingState.PRO_PREMIUM_SUMMARY :
                SendingState.PRO_PREMIUM_SELECT_PATIENT;
    }

    PatientSelectionMapper() {
    }
}
