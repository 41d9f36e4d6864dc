/*
 * Dagger factory that builds LogoutLifecycleCallbacks from one Provider per constructor
 * dependency. get() asks each provider for a value in constructor order and passes the results to
 * newInstance, so every call creates a new callbacks object. Whether the dependencies themselves
 * are shared depends on how each provider is bound. create() only wraps the providers, and
 * newInstance() builds straight from values that are already resolved. The constructor's parameter
 * order has to match in both places, but because all eight parameter types differ, a swap fails to
 * compile instead of wiring the wrong object.
 */
package eu.ixnerex.brasterandroid.logout;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationNotification;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingNotification;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LogoutLifecycleCallbacksFactory implements Factory<LogoutLifecycleCallbacks> {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<LogoutTimer> logoutTimerProvider;
    private final Provider<AuthorizationChecker> authenticationVerifierProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AcclimatizationNotification> acclimatizationNotificationProvider;
    private final Provider<ExaminationSendingNotification> sendingNotificationProvider;
    private final Provider<ExaminationDeviceManager> wifiConnectionManagerProvider;

    public LogoutLifecycleCallbacksFactory(Provider<Application> applicationProvider, Provider<LogoutTimer> logoutTimerProvider, Provider<AuthorizationChecker> authenticationVerifierProvider, Provider<Scheduler> schedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AcclimatizationNotification> acclimatizationNotificationProvider, Provider<ExaminationSendingNotification> sendingNotificationProvider, Provider<ExaminationDeviceManager> wifiConnectionManagerProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.logoutTimerProvider = logoutTimerProvider;
        this.authenticationVerifierProvider = authenticationVerifierProvider;
        this.schedulerProvider = schedulerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.acclimatizationNotificationProvider = acclimatizationNotificationProvider;
        this.sendingNotificationProvider = sendingNotificationProvider;
        this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    }

    @Override
    public LogoutLifecycleCallbacks get() {
        // Each provider is called once per get(), so a provider that is not scoped gives each new
        // callbacks object its own dependency instance.
        return newInstance(applicationProvider.get(), logoutTimerProvider.get(),
                authenticationVerifierProvider.get(),
                schedulerProvider.get(), sharedPreferencesProvider.get(),
                acclimatizationNotificationProvider.get(),
                sendingNotificationProvider.get(), wifiConnectionManagerProvider.get());
    }

    /**
     * Static entry point that only stores the providers; no dependency is resolved here.
     */
    public static LogoutLifecycleCallbacksFactory create(Provider<Application> applicationProvider,
            Provider<LogoutTimer> logoutTimerProvider,
            Provider<AuthorizationChecker> authenticationVerifierProvider,
            Provider<Scheduler> schedulerProvider, Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<AcclimatizationNotification> acclimatizationNotificationProvider,
            Provider<ExaminationSendingNotification> sendingNotificationProvider,
            Provider<ExaminationDeviceManager> wifiConnectionManagerProvider) {
        return new LogoutLifecycleCallbacksFactory(applicationProvider, logoutTimerProvider, authenticationVerifierProvider, schedulerProvider, sharedPreferencesProvider, acclimatizationNotificationProvider, sendingNotificationProvider, wifiConnectionManagerProvider);
    }

    /**
     * Builds directly from resolved values, skipping the providers, for example when the caller
     * already holds the dependencies.
     */
    public static LogoutLifecycleCallbacks newInstance(Application application, LogoutTimer logoutTimer,
            AuthorizationChecker authenticationVerifier, Scheduler scheduler, SharedPreferences sharedPreferences,
            AcclimatizationNotification acclimatizationNotification, ExaminationSendingNotification sendingNotification,
            ExaminationDeviceManager wifiConnectionManager) {
        return new LogoutLifecycleCallbacks(application, logoutTimer, authenticationVerifier, scheduler, sharedPreferences, acclimatizationNotification, sendingNotification, wifiConnectionManager);
    }
}
