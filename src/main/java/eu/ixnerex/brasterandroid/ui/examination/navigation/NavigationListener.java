/*
 * Callback pair: handleEvent answers a restore mode with a Boolean stream, and onStepChanged
 * receives an ExaminationError when the step changes.
 */
package eu.ixnerex.brasterandroid.ui.examination.navigation;

import eu.ixnerex.brasterandroid.examination.ExaminationError;
import eu.ixnerex.brasterandroid.examination.RestoreMode;

import io.reactivex.Observable;

public interface NavigationListener {
    Observable<Boolean> handleEvent(RestoreMode restoreMode);

    void onStepChanged(ExaminationError examinationError);
}
