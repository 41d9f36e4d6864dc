/*
 * Preparation screens whose next-screen links are mutable state on the enum constants, shared by
 * the whole process and set by ScreenNavigationLinker.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import kotlin.jvm.internal.Intrinsics;

public enum PreparationScreen {
    CONTRAINDICATIONS,
    RODO,
    PATIENT_PERSONAL_DATA,
    INIT_ACCLIMATIZATION,
    SURVEY_AND_ACCLIMATIZATION;

    /**
     * Throws UninitializedPropertyAccessException until setNextScreen has run for this constant.
     */
    public PreparationScreen getNextScreen() {
        PreparationScreen preparationScreen = this.nextScreen;
        if (preparationScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextScreen");
            throw null;
        }
        return preparationScreen;
    }

    public void setNextScreen(PreparationScreen preparationScreen) {
        this.nextScreen = preparationScreen;
    }

    public PreparationScreen nextScreen;

}
