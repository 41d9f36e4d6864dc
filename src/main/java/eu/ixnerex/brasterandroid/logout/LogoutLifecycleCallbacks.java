/*
 * Starts a delayed logout flow when the app loses its last foreground activity, and cancels that
 * flow when any activity resumes. A shared atomic counter tracks resumes minus pauses. When a
 * pause brings it to zero or below, an authorization check is subscribed with a one second delay;
 * if it still reports true, the background time is saved, the notifications switch to background
 * mode and the logout timer starts. A resume disposes that pending subscription, cancels the timer
 * and restores foreground notification state, while the pre-resume step asks the timer to evaluate
 * its timeout. Callbacks arrive only after register() has been called.
 */
package eu.ixnerex.brasterandroid.logout;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.service.ServiceUtils;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.Timer2;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationNotification;
import eu.ixnerex.brasterandroid.ui.sending.ExaminationSendingNotification;
import eu.ixnerex.brasterandroid.util.log.LogSaverService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class LogoutLifecycleCallbacks implements ExtendedLifecycleCallbacks {
    private final Application application;
    private final LogoutTimer logoutTimer;
    private final AuthorizationChecker authenticationVerifier;
    private final Scheduler scheduler;
    private final SharedPreferences sharedPreferences;
    private final AcclimatizationNotification acclimatizationNotification;
    private final ExaminationSendingNotification sendingNotification;
    private final ExaminationDeviceManager wifiConnectionManager;
    /**
     * Incremented on every resume and decremented on every pause. When moving between activities,
     * the old one pauses before the new one resumes, so the counter can briefly hit 0 (for example
     * 1 → 0 → 1); the delay below gives that resume time to cancel.
     */
    private final AtomicInteger foregroundCount;
    /**
     * Pending delayed background work; null when nothing is scheduled or after a cancel.
     */
    private Disposable logoutSubscription;

    public LogoutLifecycleCallbacks(Application context, LogoutTimer logoutTimer, AuthorizationChecker authenticationVerifier, Scheduler computationScheduler, SharedPreferences sharedPreferences, AcclimatizationNotification acclimatizationProgressNotification, ExaminationSendingNotification examinationSendingProgressNotification, ExaminationDeviceManager wifiConnectionManager) {
        super();
        this.application = context;
        this.logoutTimer = logoutTimer;
        this.authenticationVerifier = authenticationVerifier;
        this.scheduler = computationScheduler;
        this.sharedPreferences = sharedPreferences;
        this.acclimatizationNotification = acclimatizationProgressNotification;
        this.sendingNotification = examinationSendingProgressNotification;
        this.wifiConnectionManager = wifiConnectionManager;
        this.foregroundCount = new AtomicInteger(0);
    }

    public final void register() {
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LifecycleDefaults.onActivityCreated(this, activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onActivityDestroyed(this, activity);
        this.sendingNotification.showNotification();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int count = this.foregroundCount.decrementAndGet();
        Timber.i("Activity paused: " + activity + ", " + count + " foreground count.", new Object[0]);
        if (count <= 0) {
            // filter keeps only an authorized result. delay holds it for 1000 ms on the injected
            // scheduler, so a dispose during that window stops accept from running. Any error in
            // the chain goes to ErrorLogger instead of crashing.
            Disposable subscription = this.authenticationVerifier.isAuthorized().filter(AuthenticatedFilter.instance).delay(1000L, TimeUnit.MILLISECONDS, this.scheduler).subscribe(new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean it) {
                    // The timestamp is written before the timer is started, so anything the timer
                    // triggers can already read it through getBackgroundTime.
                    LogoutLifecycleCallbacks.this.saveBackgroundTime();
                    LogoutLifecycleCallbacks.this.refreshAcclimatizationNotification();
                    LogoutLifecycleCallbacks.this.sendingNotification.observeSendingProgress();
                    LogoutLifecycleCallbacks.this.performLogout();
                }
            }, ErrorLogger.instance);
            // Kept so that cancelLogoutNotification can dispose it on the next resume.
            this.logoutSubscription = subscription;
        }

    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        this.handlePreResumed(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        int count = this.foregroundCount.incrementAndGet();
        Timber.i("Activity resumed: " + activity + ", " + count + " foreground count", new Object[0]);
        // After an increment this holds unless earlier pauses pushed the count below zero, for
        // example -1 → 0 skips the cancellation.
        if (count > 0) {
            this.cancelLogoutNotification();
            this.cancelLogoutTimer();
            this.acclimatizationNotification.onAppForeground();
            this.sendingNotification.onDestroy();
        }

        // Runs on every resume, whatever the counter value.
        ServiceUtils.startServiceIfNotRunning(this.application, LogSaverService.class);
        ExaminationDeviceManager.onStartService$default(this.wifiConnectionManager, false, 1, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LifecycleDefaults.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDefaults.onActivityStopped(this, activity);
    }

    private final void handlePreResumed(Activity activity) {
        // Only an activity that implements Timer2 and reports it is running skips the timeout
        // check; every other activity evaluates it.
        Timer2 timerActivity = activity instanceof Timer2?(Timer2)activity:null;
        if(timerActivity != null && timerActivity.isRunning()) {
            Timber.d("Do not block app during acclimatization", new Object[0]);
        } else {
            this.logoutTimer.evaluateTimeout();
        }

    }

    private final void cancelLogoutTimer() {
        Timber.i("Logout timer canceled.", new Object[0]);
        this.logoutTimer.cancelTimer();
    }

    private final void cancelLogoutNotification() {
        Timber.i("Logout notification canceled.", new Object[0]);
        Disposable subscription = this.logoutSubscription;
        if(subscription != null) {
            // Disposing before the 1000 ms delay ends keeps the background actions from running at
            // all.
            subscription.dispose();
        }

        // Cleared so that a later cancel with nothing pending does nothing.
        this.logoutSubscription = null;
    }

    private final void performLogout() {
        this.logoutTimer.startTimer();
    }

    private final void refreshAcclimatizationNotification() {
        this.acclimatizationNotification.onAppBackground();
        // Below API level 26 the legacy background path runs in addition to the regular one.
        if(Build.VERSION.SDK_INT < 26) {
            this.acclimatizationNotification.onAppBackgroundLegacy();
        }

    }

    private final void saveBackgroundTime() {
        // Wall-clock milliseconds. apply() writes asynchronously, but later reads through the same
        // SharedPreferences see the new value at once.
        this.sharedPreferences.edit().putLong("BACKGROUND_TIME_KEY", System.currentTimeMillis())
                .apply();
    }

    public long getBackgroundTime() {
        // Returns 0 when no background time has ever been saved.
        return this.sharedPreferences.getLong("BACKGROUND_TIME_KEY", 0L);
    }
}
