/*
 * Stores a session start time and later compares the elapsed time with three configured
 * thresholds. Depending on the result, it starts a hard logout, a soft logout or an app lock
 * through LogoutService. startTimer saves the current wall-clock time, evaluateTimeout reads it
 * back and starts at most one service intent, and cancelTimer deletes it. All state lives in the
 * given SharedPreferences, so the start time is shared by any instance using the same preferences.
 */
package eu.ixnerex.brasterandroid.logout;

import android.content.Context;
import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.session.LogoutService;

public class LogoutTimer {
    private final String START_TIME_KEY = "START_TIME_KEY";

    private long hardLogoutMillis;
    private long softLogoutMillis;
    private long lockTimeoutMillis;

    private final Context context;

    private final SharedPreferences preferences;

    public LogoutTimer(
            Context context,
            AppSettings debugSettings,
            SharedPreferences sharedPreferences
    ) {
        this.context = context;

        this.preferences = sharedPreferences;

        // Extract timeouts from parameters and convert to milliseconds
        lockTimeoutMillis = debugSettings.getLockTimeout() * 1000L;
        softLogoutMillis = debugSettings.getSoftLogoutTimeout() * 1000L;
        hardLogoutMillis = debugSettings.getHardLogoutTimeout() * 1000L;
    }

    private void logoutHard() {
        timber.log.Timber.i("Hard logging out the app.");
        context.startService(LogoutService.Companion.createHardLogoutIntent(context));
    }

    private void lockApp() {
        timber.log.Timber.i("Locking the app.");
        context.startService(LogoutService.Companion.createLockIntent(context));
    }

    private void logoutSoft() {
        timber.log.Timber.i("Soft logging out the app.");
        context.startService(LogoutService.Companion.createSoftLogoutIntent(context));
    }

    /**
     * Removes the saved start time.
     */
    public void cancelTimer() {
        // commit() writes synchronously and returns whether it succeeded; the result is only
        // logged. Afterwards getLong yields 0, which evaluateTimeout treats as no saved start.
        timber.log.Timber.i("Logout timer canceled " + preferences.edit().remove(START_TIME_KEY).commit());
    }
    /**
     * Call to evaluate session timeout: hard logout, soft logout or screen lock.
     */
    public void evaluateTimeout() {
        long startTime = preferences.getLong(START_TIME_KEY, 0L);
        long currentTime = System.currentTimeMillis();

        // True only when a start time is saved and the lock threshold has passed; notifyExpired
        // then turns on debug logging.
        boolean isSessionExpired = startTime > 0 && currentTime >= startTime + lockTimeoutMillis;

        timber.log.Timber.d("Perform logout action current=" + currentTime + " startTime=" + startTime + " - " + isSessionExpired);

        notifyExpired(isSessionExpired);
        // Branches are tried in the order hard, soft, lock, and only the first match starts a
        // service. Each branch compares "a start time is saved" with "this deadline has passed".
        // Example: a start time is saved, thresholds are 60 s lock, 300 s soft and 900 s hard, and
        // 400 s have elapsed. The hard test is true == false, the soft test is true == true, so
        // only logoutSoft runs.
        if (startTime > 0 == (currentTime >= startTime + hardLogoutMillis)) {
            logoutHard();
        } else if (startTime > 0 == (currentTime >= startTime + softLogoutMillis)){
            logoutSoft();
        } else if (startTime > 0 == (currentTime >= startTime + lockTimeoutMillis)) {
            lockApp();
        }
    }



    /**
     * Saves the current time as the start time.
     */
    public void startTimer() {
        long currentTime = System.currentTimeMillis();
        // commit() writes synchronously, so the time is saved before this method returns; any
        // earlier start time is overwritten.
        boolean success = preferences.edit().putLong(START_TIME_KEY, currentTime).commit();

        timber.log.Timber.i("Start logout timer at " + currentTime + " saved " + success);
    }

    private void notifyExpired(boolean isExpired) {
        // Only ever switches debug logging on; nothing in this class turns it off.
        if (isExpired) {
            IxnerexApplication.Companion.setDebugLogging(isExpired);
        }
    }
}
