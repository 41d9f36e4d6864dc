/*
 * Shows acclimatization timer notifications by subscribing to the progress stream of an injected
 * timer bus. Both subscriptions go through observeTimer, which ends the stream on the inherited
 * stop signal, delivers items on the main thread and creates the notification channels when
 * subscribed. subscribeToFinish posts a one-off finished message when the remaining seconds reach
 * zero. subscribeToProgress reposts a progress bar with mm:ss text on each tick and cancels the
 * notification when the stream completes. The background entry points collect these subscriptions,
 * and onAppForeground disposes all of them and removes the notification; every post and cancel
 * uses one notification id.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerBus;
import eu.ixnerex.brasterandroid.service.NumberFormatKt;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.ui.animation.BaseNotification;
import eu.ixnerex.brasterandroid.ui.animation.NotificationChannels;
import eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AcclimatizationNotification extends BaseNotification {

    @NonNull
    private final Context context;

    @NonNull
    private final AcclimatizationTimerBus timerBus;

    @NonNull
    private final PendingIntent contentIntent;

    private final int notificationId;

    private final int contentTextResId;

    // What the app set up on going to the background; going to the foreground disposes it.
    private final CompositeDisposable backgroundSubscriptions = new CompositeDisposable();

    public AcclimatizationNotification(@NonNull Context context,
                                       @NonNull AcclimatizationTimerBus acclimatizationTimerBus) {

        super(context);
        this.context = context;
        this.timerBus = acclimatizationTimerBus;

        Intent intent = new Intent(context, ExaminationPreparationActivity.class);
        // With request code 0 and FLAG_UPDATE_CURRENT, a repeat PendingIntent for the same
        // activity intent reuses and updates the existing one instead of creating another.
        contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Every notify and cancel call shares this id, so a progress notification, the finished
        // message and a cancel all act on the same slot.
        this.notificationId = 1;
        this.contentTextResId = R.string.acclimatization_finished_notification_content;
    }

    @Override
    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    @Override
    public int getContentTextResId() {
        return contentTextResId;
    }


    @Override
    public int getNotificationId() {
        return notificationId;
    }

    private void showDefaultNotification() {
        // Posting under the same id replaces any progress notification still on screen.
        getNotificationManager().notify(notificationId, buildNotification());
    }

    public final void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    @NonNull
    private Observable<AcclimatizationProgress> observeTimer() {
        // takeUntil completes the stream when the stop signal emits, which also runs a progress
        // subscription's completion action; observeOn moves each item to the main thread before
        // any notification call, and doOnSubscribe creates the channels before the first post.
        return timerBus.getProgress()
                .takeUntil(getStopSignal())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        NotificationChannels.Companion.createChannels(context);
                    }
                });
    }

    /** In the background the finished message is posted when the timer reaches zero. */
    public final void onAppBackground() {
        backgroundSubscriptions.add(subscribeToFinish());
    }

    /** Below API 26 no foreground service shows the progress, so the notification shows it. */
    public final void onAppBackgroundLegacy() {
        backgroundSubscriptions.add(subscribeToProgress());
    }

    /** Back in the app, which shows the timer itself: the notification goes away. */
    public final void onAppForeground() {
        // clear disposes every held subscription but leaves the container usable, so a later
        // background call can add to it again; disposing before cancelling means no further tick
        // can repost after the cancel.
        backgroundSubscriptions.clear();
        cancelNotification();
    }

    @NonNull
    public Disposable subscribeToFinish() {
        return observeTimer()
                .subscribe(new Consumer<AcclimatizationProgress>() {
                               @Override
                               public final void accept(AcclimatizationProgress it) {
                                   // Only an exact zero tick posts the message, so a stream that
                                   // skips zero or stops early never shows it. Example: ticks 2,
                                   // 1, 0 post once, on 0.
                                   if (it.getSecondsUntilFinished() == 0) {
                                       showDefaultNotification();
                                   }
                               }
                           },
                        FinishedErrorLogger.INSTANCE);
    }

    @NonNull
    public Disposable subscribeToProgress() {
        return observeTimer()
                .subscribe(
                        new Consumer<AcclimatizationProgress>() {
                            @Override
                            public final void accept(AcclimatizationProgress it) {
                                showProgressNotification(it);
                            }
                        },
                        ProgressErrorLogger.INSTANCE,
                        new Action() {
                            @Override
                            public final void run() {
                                cancelNotification();
                            }
                        });
    }

    /**
     * Builds a notification from the base builder with minimum priority and the service category,
     * and returns it without posting; the caller decides where it is used.
     */
    public final Notification buildServiceNotification() {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder();

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setCategory("service");
        Notification notification = notificationBuilder.build();

        return notification;
    }

    private void showProgressNotification(AcclimatizationProgress progress) {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder();
        // The maximum is the whole time and the progress is the elapsed seconds, so the bar fills
        // as the timer counts down. Example: whole 300 and remaining 120 give setProgress(300,
        // 180, false), a bar 60% full.
        notificationBuilder.setProgress(progress.getWholeTimeInSeconds(), progress.getWholeTimeInSeconds() - progress.getSecondsUntilFinished(), false);
        applyContentText(notificationBuilder, formatRemainingTime(progress));

        Notification notification = notificationBuilder.build();
        getNotificationManager().notify(notificationId, notification);
    }

    private String formatRemainingTime(AcclimatizationProgress progress) {
        // Example: 125 remaining seconds split into minutes 2 and seconds 5, each passed through
        // formatTwoDigits and joined with a colon.
        return NumberFormatKt.formatTwoDigits(progress.getMinutesUntilFinished()) + ":" + NumberFormatKt.formatTwoDigits(progress.getSecondsRemainder());
    }

    private NotificationCompat.Builder applyContentText(NotificationCompat.Builder notificationBuilder, String formattedRemainingTime) {
        // The remaining time fills the pending-content string resource; the same text goes into
        // the BigTextStyle, so it shows in full when expanded, and into the collapsed content
        // text.
        String textWithTime = ResourcesKt.getFormattedString(context.getResources(), R.string.acclimatization_pending_notification_content, formattedRemainingTime);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(textWithTime);
        notificationBuilder.setStyle(style);
        notificationBuilder.setContentText((CharSequence) textWithTime);
        return notificationBuilder;
    }
}
