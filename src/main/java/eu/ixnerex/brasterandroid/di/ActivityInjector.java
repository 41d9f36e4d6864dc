/*
 * Declares members-injection entry points for the app's screens: one void method per activity
 * class, plus two for custom views used inside the matrix-selection and examination-tutorial
 * screens. Each method takes an instance that already exists and returns nothing, so the supplied
 * dependencies end up in that object's own fields rather than in a return value. The interface
 * extends the empty BaseComponent marker, so anything typed as BaseComponent can also hold this
 * injector. Every parameter is named app, even though it is an activity or a view.
 */
package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.ui.connection.DeviceConnectionActivity;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardActivity;
import eu.ixnerex.brasterandroid.ui.devicemanagement.DeviceManagementActivity;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.ExaminationPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.examination.searchpatient.createpatient.ExaminationCreatePatientActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.SelectMatrixActivity;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialView;
import eu.ixnerex.brasterandroid.ui.examination.success.ExaminationSuccessActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexamination.TheExaminationActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.TheExaminationTutorialActivity;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListingActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.ExaminationPatientListingActivity;
import eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient.ExaminationListingPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingActivity;
import eu.ixnerex.brasterandroid.ui.sending.searchpatient.ExaminationSendingPatientSearchActivity;
import eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient.ExaminationSendingCreatePatientActivity;

/**
 * Injection methods for the app's activities and views.
 */
public interface ActivityInjector extends BaseComponent {
    /**
     * Each concrete screen type has its own method, and there is no generic inject(Object) here,
     * so a new screen needs its own method added alongside these.
     */
    void injectDeviceConnectionActivity(final DeviceConnectionActivity app);

    void injectDashboardActivity(final DashboardActivity app);

    void injectDeviceManagementActivity(final DeviceManagementActivity app);

    void injectExaminationPreparationActivity(final ExaminationPreparationActivity app);

    void injectExaminationPatientSearchActivity(final ExaminationPatientSearchActivity app);

    void injectExaminationCreatePatientActivity(final ExaminationCreatePatientActivity app);

    void injectSelectMatrixActivity(final SelectMatrixActivity app);

    /**
     * This is one of the two view targets. A view passed here is injected on its own, as a
     * separate call from the activity that hosts it.
     */
    void injectSelectMatrixTutorialView(final SelectMatrixTutorialView app);

    void injectExaminationSuccessActivity(final ExaminationSuccessActivity app);

    void injectTheExaminationActivity(final TheExaminationActivity app);

    void injectTheExaminationTutorialActivity(final TheExaminationTutorialActivity app);

    /**
     * This is the second view target. It is injected independently, like SelectMatrixTutorialView.
     */
    void injectExaminationTutorialView(final ExaminationTutorialView app);

    void injectExaminationListingActivity(final ExaminationListingActivity app);

    void injectExaminationPatientListingActivity(final ExaminationPatientListingActivity app);

    void injectExaminationListingPatientSearchActivity(final ExaminationListingPatientSearchActivity app);

    void injectExaminationSendingActivity(final ExaminationSendingActivity app);

    void injectExaminationSendingPatientSearchActivity(final ExaminationSendingPatientSearchActivity app);

    void injectExaminationSendingCreatePatientActivity(final ExaminationSendingCreatePatientActivity app);
}
