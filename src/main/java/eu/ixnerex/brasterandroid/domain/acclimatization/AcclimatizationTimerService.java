/*
 * Service that counts down the acclimatization period and publishes progress. onCreate injects the
 * fields, then startTimer picks the period length and subtracts the time already elapsed since the
 * stored start. It then runs a one-second TickingCountDownTimer. Each tick publishes remaining and
 * total seconds on the bus; the finish publishes zero, completes the bus and stops the service.
 * onDestroy cancels any pending tick.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.ui.animation.NotificationChannels;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationNotification;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AcclimatizationTimerService extends Service {

    public AcclimatizationNotification acclimatizationProgressNotification;
    public ExaminerInteractor examinerContext;
    public ExaminationIngredientsRepository examinationIngredientsRepository;
    public AcclimatizationTimerBus acclimatizationTimerBus;
    /**
     * Set only by startTimer; it stays null if onCreate fails before the timer is built.
     */
    private TickingCountDownTimer countDownTimer;

    public AcclimatizationTimerService() {
        super();
    }

    public final AcclimatizationTimerBus getAcclimatizationTimerBus() {
        AcclimatizationTimerBus bus = acclimatizationTimerBus;
        if (bus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acclimatizationTimerBus");
            throw null;
        }
        return bus;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The countdown starts in onCreate, not here, so extra start requests to a running service
        // do not restart it. START_NOT_STICKY keeps the system from recreating the service after
        // it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        Timber.d("Creating acclimatization timer service.");
        // Must come before startTimer, which reads the repository, interactor, notification and
        // bus fields that injection fills.
        IxnerexApplication.Companion.getAppComponent().inject(this);

        startTimer();
    }

    @Override
    public void onDestroy() {

        // cancel only removes pending tick messages; onFinish does not run, so the bus is neither
        // sent a final zero nor completed on this path.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.e("Clearing notification");
        // stopSelf leads to onDestroy, which cancels the running countdown.
        NotificationChannels.Companion.deleteChannels(this);
        stopSelf();
    }

    private void startTimer() {
        startForegroundProgress();

        // A time stored for the selected patient takes precedence; the examiner's default is used
        // only when none is stored.
        Integer storedSeconds = examinationIngredientsRepository.readSelectedPatientAcclimatizationTime();
        final int seconds = (storedSeconds != null)
                    ? storedSeconds
                    : examinerContext.getAcclimatizationTime();

        // Example: a 300 s period started 120.4 s ago gives 300 − 120 = 180 s, or 180,000 ms. If
        // the period has already passed, the value is zero or negative and start() calls onFinish
        // at once.
        int remainingSeconds = getRemainingSeconds(seconds);
        long remainingMillis = remainingSeconds * 1000L;

        countDownTimer = new TickingCountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long l) {
                // Rounds instead of truncating, so 59,600 ms left shows as 60 s, not 59.
                int secondsLeft = Math.round((float) l / 1000);
                AcclimatizationProgress progress =
                        new AcclimatizationProgress(secondsLeft, seconds);
                Timber.d("Acclimatization progress is " + progress);
                acclimatizationTimerBus.publish(progress);
            }

            @Override
            public void onFinish() {
                Timber.i("Acclimatization completed.");
                // The zero value is published here because the timer never calls onTick with
                // nothing left.
                acclimatizationTimerBus.publish(new AcclimatizationProgress(0, seconds));
                acclimatizationTimerBus.complete();
                stopSelf();
            }
        };

        countDownTimer.start();
    }

    /**
     * With no stored start time, the full period is used, as for a fresh start.
     */
    private int getRemainingSeconds(int seconds) {
        Long startTime = examinationIngredientsRepository.readAcclimatizationStartTime();
        if (startTime != null) {
            return seconds - Math.round((float)(System.currentTimeMillis() - startTime) / 1000);
        }

        return seconds;
    }

    private void startForegroundProgress() {
        // Below Android O, no channel or foreground notification is set up, and the notification
        // is not subscribed to progress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.Companion.createChannels(this);
            startForeground(1, acclimatizationProgressNotification.buildServiceNotification());
            acclimatizationProgressNotification.subscribeToProgress();
        }
    }
}
