/*
 * Logs at info level each Screen that the examination flow emits after a patient is selected,
 * through one shared stateless instance.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.examination.Screen;

import io.reactivex.functions.Consumer;

final class PatientSelectionLogger<T> implements Consumer<Screen> {
    public static final PatientSelectionLogger instance = new PatientSelectionLogger<>();

    @Override
    public final void accept(Screen screen) {
        Timber.i("Patient selection completed, state was changed to " + screen);
    }
}
