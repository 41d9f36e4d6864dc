/*
 * Dagger members injector that fills four fields of PatientSearchActivity from providers. Each
 * injection fetches a fresh value from each provider and assigns it directly to the activity
 * field.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientsInjector<T extends PatientsBasePresenter<?, ?>>
        implements MembersInjector<PatientSearchActivity<T>> {
    private final Provider<DialogFactory> dialogFactoryProvider;
    private final Provider<PatientSearchFabController> screenFlowProvider;
    private final Provider<ToolbarViewModel> toolbarViewModelProvider;
    private final Provider<PatientListAdapter> patientListAdapterProvider;

    public PatientsInjector(Provider<DialogFactory> dialogFactoryProvider,
            Provider<PatientSearchFabController> screenFlowProvider,
            Provider<ToolbarViewModel> toolbarViewModelProvider,
            Provider<PatientListAdapter> patientListAdapterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.screenFlowProvider = screenFlowProvider;
        this.toolbarViewModelProvider = toolbarViewModelProvider;
        this.patientListAdapterProvider = patientListAdapterProvider;
    }

    @Override
    public void injectMembers(PatientSearchActivity<T> instance) {
        // The four assignments are independent of each other; each reads its provider once per
        // injectMembers call.
        injectDialogFactory(instance, dialogFactoryProvider.get());
        injectScreenFlow(instance, screenFlowProvider.get());
        injectToolbarViewModel(instance, toolbarViewModelProvider.get());
        injectPatientListAdapter(instance, patientListAdapterProvider.get());
    }

    public static <T extends PatientsBasePresenter<?, ?>> void injectDialogFactory(
            PatientSearchActivity<T> instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    /**
     * Stores the FAB controller in the activity's animation-controller field; the parameter and
     * field names differ.
     */
    public static <T extends PatientsBasePresenter<?, ?>> void injectScreenFlow(
            PatientSearchActivity<T> instance, PatientSearchFabController screenFlow) {
        instance.patientSearchAnimationController = screenFlow;
    }

    public static <T extends PatientsBasePresenter<?, ?>> void injectToolbarViewModel(
            PatientSearchActivity<T> instance, ToolbarViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }

    /**
     * Stores the adapter in patientSearchListAdapter, the field the activity uses for its search
     * list.
     */
    public static <T extends PatientsBasePresenter<?, ?>> void injectPatientListAdapter(
            PatientSearchActivity<T> instance, PatientListAdapter patientListAdapter) {
        instance.patientSearchListAdapter = patientListAdapter;
    }
}
