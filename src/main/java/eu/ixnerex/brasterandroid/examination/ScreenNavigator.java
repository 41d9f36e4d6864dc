/*
 * Maps each screen to the next one in a fixed chain from patient search to examination.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

public final class ScreenNavigator {

    public final Screen nextScreen(Screen currentState) {
        switch (currentState) {
            case PATIENT_SEARCH:
                return Screen.CONNECTION;
            case CONNECTION:
                return Screen.SURVEY;
            case SURVEY:
                return Screen.MATRIX_SELECTION;
            case MATRIX_SELECTION:
                return Screen.EXAMINATION;
            case EXAMINATION:
                // EXAMINATION has no successor and throws NotImplementedError; a null argument
                // fails in the switch itself with a NullPointerException.
                throw new NotImplementedError();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
