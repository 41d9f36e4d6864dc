package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import eu.ixnerex.brasterandroid.examination.Screen;

import h.b.i0.Consumer;

/**
 * Stateless, so the single shared instance serves every subscription.
 */
final class PatientSelectionLogger<T> implements Consumer<Screen> {
    public static final PatientSelectionLogger instance = new PatientSelectionLogger<>();

    @Override
    public final void accept(Screen screen) {
        n.a.a.c("Patient selection completed, state was changed to " + screen);
    }
}
