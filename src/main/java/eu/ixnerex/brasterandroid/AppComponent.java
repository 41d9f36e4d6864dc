/*
 * Declares the entry points of the app's dependency graph. The inject methods fill the fields of
 * an existing object, such as the application, services, dialogs, custom views and a view model.
 * The no-argument methods return SessionSignal, AuthorizationChecker and PushRegistrar.
 * IxnerexApplication builds the implementation with DaggerIxnerexComponent during onCreate and
 * stores it statically. Other code reaches it through Companion.getAppComponent, which throws
 * until that has happened.
 */
package eu.ixnerex.brasterandroid;

import eu.ixnerex.brasterandroid.di.ActivityInjector;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.di.UiInjector;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerService;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationSendingService;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.push_notifications.PushNotificationMessageService;
import eu.ixnerex.brasterandroid.push_notifications.PushRegistrar;
import eu.ixnerex.brasterandroid.session.LogoutService;
import eu.ixnerex.brasterandroid.session.RestoreService;
import eu.ixnerex.brasterandroid.session.SessionSignal;
import eu.ixnerex.brasterandroid.ui.DatePicker;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.FeaturesDialog;
import eu.ixnerex.brasterandroid.ui.dialog.UnitListDialog;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BreastSizePickerView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DataEntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.DatePickerQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.LanguageQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView;
import eu.ixnerex.brasterandroid.util.log.LogSaverService;

public interface AppComponent {
    /**
     * Implemented through the IxnerexApplicationInjector setters and called once from
     * initInjection, right after the component is built.
     */
    void inject(IxnerexApplication application);

    /**
     * Returns an injector configured with the given module; uiInjector below works the same way
     * with a FragmentModule.
     */
    ActivityInjector activityInjector(ActivityModule module);

    UiInjector uiInjector(FragmentModule module);

    void inject(AcclimatizationTimerService service);

    void inject(ExaminationSendingService service);

    void inject(PushNotificationMessageService service);

    void inject(LogoutService service);

    void inject(RestoreService service);

    SessionSignal sessionSignal();

    AuthorizationChecker authorizationChecker();

    void inject(DatePicker datePicker);

    void inject(FeaturesDialog dialog);

    void inject(UnitListDialog dialog);

    PushRegistrar pushRegistrar();

    void inject(SummaryViewModel viewModel);

    void inject(BreastSizePickerView view);

    void inject(DatePickerQuestionView view);

    void inject(LanguageQuestionView view);

    void inject(DataEntryQuestionView view);

    void inject(InitiationTutorialView view);

    void inject(LogSaverService service);
}
