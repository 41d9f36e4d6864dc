/*
 * Writes the next-screen links into the PreparationScreen constants for a product line. The links
 * are global, so each call overwrites the previous ones.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import eu.ixnerex.brasterandroid.profile.ProductLine;

public final class ScreenNavigationLinker {
    public static final void linkScreens(ProductLine $this$linkScreens, boolean welcomePatientFilledCorrectly, boolean rodoAccepted) {
        applyScreenLinks($this$linkScreens, welcomePatientFilledCorrectly, rodoAccepted);
    }

    /**
     * For a non-consumer: filled and not accepted gives RODO, not filled gives
     * PATIENT_PERSONAL_DATA, and filled and accepted gives INIT_ACCLIMATIZATION. A consumer always
     * goes straight to INIT_ACCLIMATIZATION.
     */
    private static final void applyScreenLinks(ProductLine $this$applyScreenLinks, boolean welcomePatientFilledCorrectly, boolean rodoAccepted) {

        // Non-consumer profiles may pass through RODO or patient data before acclimatization
        PreparationScreen.CONTRAINDICATIONS.setNextScreen(
                !$this$applyScreenLinks.isConsumer() && welcomePatientFilledCorrectly && !rodoAccepted
                        ? PreparationScreen.RODO
                        : !$this$applyScreenLinks.isConsumer() && !welcomePatientFilledCorrectly
                        ? PreparationScreen.PATIENT_PERSONAL_DATA
                        : PreparationScreen.INIT_ACCLIMATIZATION
                );

        // These three links are the same for every input.
        PreparationScreen.RODO.setNextScreen(PreparationScreen.INIT_ACCLIMATIZATION);

        PreparationScreen.PATIENT_PERSONAL_DATA.setNextScreen(PreparationScreen.INIT_ACCLIMATIZATION);

        PreparationScreen.INIT_ACCLIMATIZATION.setNextScreen(PreparationScreen.SURVEY_AND_ACCLIMATIZATION);
    }
}
