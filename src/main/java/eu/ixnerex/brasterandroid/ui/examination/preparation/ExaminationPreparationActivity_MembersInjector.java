/*
 * Fills the injectable fields of an ExaminationPreparationActivity from eight providers. The
 * constructor captures the providers once. injectMembers then resolves each provider and hands the
 * value to a static helper that assigns one activity field directly. Each static helper can also
 * be called on its own to set a single field without the injector.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import dagger.MembersInjector;
import javax.inject.Provider;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.VibratorHelper;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.BmiComponentFactory;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.DataComponentFactory;
import eu.ixnerex.brasterandroid.ui.examination.preparation.navigation.SurveyAnimationController;

public final class ExaminationPreparationActivity_MembersInjector implements MembersInjector<ExaminationPreparationActivity> {
    @Override
    public void injectMembers(ExaminationPreparationActivity instance) {
        // Each call asks every provider for a value again, so whether values are shared is decided
        // by the providers, not here. Each assignment is independent, so their order does not
        // matter.
        injectPresenter(instance, this.presenter4Provider.get());
        injectDialogFactory(instance, this.dialogFactoryProvider.get());
        injectSurveyAnimationController(instance, this.surveyAnimationControllerProvider.get());
        injectPatientViewFactory(instance, this.patientViewFactoryProvider.get());
        injectBmiQuestionViewFactory(instance, this.bmiQuestionViewFactoryProvider.get());
        injectToolbarViewModel(instance, this.toolbarViewModelProvider.get());
        injectObservables(instance, this.observablesProvider.get());
        // This is the last of eight injections. Adding a dependency needs a field, a constructor
        // parameter, a helper and a call here.
        injectAcclimatizationHapticFeedback(instance, this.acclimatizationHapticFeedbackProvider.get());
    }

    /**
     * Providers are stored unresolved, so get() runs only when injectMembers is called.
     */
    private final Provider<ExaminationPreparationPresenter> presenter4Provider;
    private final Provider<DialogFactory> dialogFactoryProvider;
    private final Provider<SurveyAnimationController> surveyAnimationControllerProvider;
    /**
     * DataComponentFactory values end up in the activity's patientViewFactory field.
     */
    private final Provider<DataComponentFactory> patientViewFactoryProvider;
    /**
     * BmiComponentFactory values go to bmiQuestionViewFactory on the activity.
     */
    private final Provider<BmiComponentFactory> bmiQuestionViewFactoryProvider;
    private final Provider<ToolbarViewModel> toolbarViewModelProvider;
    private final Provider<ExaminationPreparationObservables> observablesProvider;
    private final Provider<VibratorHelper> acclimatizationHapticFeedbackProvider;

    /**
     * Each provider is kept as given and none is called here, so building the injector creates no
     * dependencies.
     */
    public ExaminationPreparationActivity_MembersInjector(Provider<ExaminationPreparationPresenter> presenter4Provider, Provider<DialogFactory> dialogFactoryProvider, Provider<SurveyAnimationController> surveyAnimationControllerProvider, Provider<DataComponentFactory> patientViewFactoryProvider, Provider<BmiComponentFactory> bmiQuestionViewFactoryProvider, Provider<ToolbarViewModel> toolbarViewModelProvider, Provider<ExaminationPreparationObservables> observablesProvider, Provider<VibratorHelper> acclimatizationHapticFeedbackProvider) {
        this.presenter4Provider = presenter4Provider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.surveyAnimationControllerProvider = surveyAnimationControllerProvider;
        this.patientViewFactoryProvider = patientViewFactoryProvider;
        this.bmiQuestionViewFactoryProvider = bmiQuestionViewFactoryProvider;
        this.toolbarViewModelProvider = toolbarViewModelProvider;
        this.observablesProvider = observablesProvider;
        this.acclimatizationHapticFeedbackProvider = acclimatizationHapticFeedbackProvider;
    }

    public static void injectPresenter(ExaminationPreparationActivity instance, ExaminationPreparationPresenter presenter) {
        // Writes straight to the field, so presenter must stay visible to this package.
        instance.presenter = presenter;
    }

    /**
     * Like every helper here, this is a plain field write with no null check, so a null provider
     * value leaves the activity field null.
     */
    public static void injectDialogFactory(ExaminationPreparationActivity instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectSurveyAnimationController(ExaminationPreparationActivity instance, SurveyAnimationController animationController) {
        instance.surveyAnimationController = animationController;
    }

    public static void injectPatientViewFactory(ExaminationPreparationActivity instance, DataComponentFactory patientViewFactory) {
        instance.patientViewFactory = patientViewFactory;
    }

    public static void injectBmiQuestionViewFactory(ExaminationPreparationActivity instance, BmiComponentFactory bmiQuestionViewFactory) {
        instance.bmiQuestionViewFactory = bmiQuestionViewFactory;
    }

    public static void injectToolbarViewModel(ExaminationPreparationActivity instance, ToolbarViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }

    /**
     * The observables object lands in the field named preparationViewModel, not in one named after
     * observables.
     */
    public static void injectObservables(ExaminationPreparationActivity instance, ExaminationPreparationObservables observables) {
        instance.preparationViewModel = observables;
    }

    /**
     * VibratorHelper is stored as acclimatizationHapticFeedback on the activity.
     */
    public static void injectAcclimatizationHapticFeedback(ExaminationPreparationActivity instance, VibratorHelper acclimatizationHapticFeedback) {
        instance.acclimatizationHapticFeedback = acclimatizationHapticFeedback;
    }
}
