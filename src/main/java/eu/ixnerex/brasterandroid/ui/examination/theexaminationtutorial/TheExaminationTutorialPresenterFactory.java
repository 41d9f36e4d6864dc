/*
 * Creates the tutorial presenter by passing all twelve dependencies straight to its constructor,
 * in the same order as its parameters.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.tutorial.TutorialManager;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content.TutorialDefinitionsProvider;
import eu.ixnerex.device.DeviceController;

public final class TheExaminationTutorialPresenterFactory {

    /**
     * The constructor keeps tutorialRepository, tutorialTutorialManager and debugSettings only in
     * its own fields, passes the other nine to BaseExaminationPresenter, and also stores
     * deviceController and the ingredients repository itself.
     */
    public static TheExaminationTutorialPresenter newInstance(TheExaminationTutorialNavigator navigator,
            ExaminationFlow examinationFlowController, DeviceController deviceController,
            TutorialDefinitionsProvider tutorialRepository, TutorialManager tutorialTutorialManager,
            SessionCleaner repositoryInvalidator, LifecycleProvider<ActivityEvent> lifecycleProvider,
            AppSettings debugSettings, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager,
            ExaminationIngredientsRepository examinatonIngredientsRepository,
            DeviceCredentialsStore deviceCredentialsRepository) {
        return new TheExaminationTutorialPresenter(
                navigator,
                examinationFlowController,
                deviceController,
                tutorialRepository,
                tutorialTutorialManager,
                repositoryInvalidator,
                lifecycleProvider,
                debugSettings,
                answersLogger,
                wifiConnectionManager,
                examinatonIngredientsRepository,
                deviceCredentialsRepository
        );
    }
}
