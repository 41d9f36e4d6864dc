/*
 * Shows the examination upload as a system notification under the fixed id 3, fed by the shared
 * ExaminationProgress bus. observeSendingProgress subscribes only when the bus holds an
 * examination id other than -1. It creates the notification channels on subscribe, and on each
 * Percent it replaces the content intent and posts a progress, completed or error notification.
 * The overridden getters hand the id, text resource and current content intent to
 * BaseNotification, and onDestroy disposes the subscription.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;
import eu.ixnerex.brasterandroid.domain.upload.Percent;
import eu.ixnerex.brasterandroid.ui.animation.BaseNotification;
import eu.ixnerex.brasterandroid.ui.animation.NotificationChannels;

import io.reactivex.functions.Consumer;

public  class ExaminationSendingNotification extends BaseNotification {
    /**
     * Set by observeSendingProgress and cleared by onDestroy; stays null when the bus held no
     * examination id.
     */
    private io.reactivex.disposables.Disposable notificationSubscription;
    private final Context context;
    private final ExaminationProgress progressBus;
    private final int notificationId;
    /**
     * Starts as the constructor's intent and is replaced before each notify call, so every posted
     * notification opens ExaminationSendingActivity.
     */
    private  PendingIntent contentIntent;
    private final int contentTextResId;

    /**
     * The anonymous RxJava callbacks below call these static helpers to reach the private intent
     * setters, the context and the manager.
     */
    public static final void applySuccessIntent(ExaminationSendingNotification n) {
        n.setSuccessIntent();
    }

    public static final void applyErrorIntent(ExaminationSendingNotification n) {
        n.setErrorIntent();
    }

    public static final void applySendingIntent(ExaminationSendingNotification n) {
        n.setSendingIntent();
    }

    public static final Context getContext(ExaminationSendingNotification notification) {
        return notification.context;
    }

    public static final androidx.core.app.NotificationManagerCompat getNotificationManager(ExaminationSendingNotification notification) {
        return notification.getNotificationManager();
    }

    /**
     * Each of the three setters builds a fresh PendingIntent to ExaminationSendingActivity with
     * request code 0 and the same flags, then stores it as the content intent.
     */
    private final void setSuccessIntent() {
        Intent intent = new Intent(this.context, ExaminationSendingActivity.class);
        intent.setFlags(603979776);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 268435456);
        this.setContentIntent(pendingIntent);
    }

    private final void setErrorIntent() {
        Intent intent = new Intent(this.context, ExaminationSendingActivity.class);
        intent.setFlags(603979776);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 268435456);
        this.setContentIntent(pendingIntent);
    }

    private final void setSendingIntent() {
        Intent intent = new Intent(this.context, ExaminationSendingActivity.class);
        intent.setFlags(603979776);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 268435456);
        this.setContentIntent(pendingIntent);
    }

    @Override
    public int getContentTextResId() {
        return contentTextResId;
    }

    @Override
    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after dispose means a second call finds nothing to dispose.
        io.reactivex.disposables.Disposable subscription = this.notificationSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        this.notificationSubscription = null;
    }

    public final void showNotification() {
      // Removes any posted notification with id 3, but only when the bus holds an examination id.
      if (this.progressBus.getUnitId() !=  -1) {
            this.getNotificationManager().cancel(3);
        }

    }

    public void observeSendingProgress() {
      // With unit id -1 nothing is subscribed and no notification appears.
      if (this.progressBus.getUnitId() !=  -1) {
            Timber.v("Sending examination " + this.progressBus.getUnitId() + " in background");

          // Callbacks run on the main thread; doOnSubscribe creates the channels before the first
          // notify needs them.
          this.notificationSubscription = this.progressBus.getProgress().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                @Override
                public final void accept(io.reactivex.disposables.Disposable it) {
                    NotificationChannels.Companion.createChannels(getContext(ExaminationSendingNotification.this));
                }
            }).subscribe(new Consumer<Percent>() {
              @Override
              public final void accept(Percent it) {
                  // Only a Percent that is both complete and finished gets the completed
                  // notification; any other value, even complete but not finished, redraws the
                  // progress bar.
                  if (it.isComplete() && it.isFinished()) {
                      applyErrorIntent(ExaminationSendingNotification.this);
                      ExaminationSendingNotification.getNotificationManager(ExaminationSendingNotification.this).notify(3, ExaminationSendingNotification.this.buildCompletedNotification());
                } else {
                    applySendingIntent(ExaminationSendingNotification.this);
                    ExaminationSendingNotification.getNotificationManager(ExaminationSendingNotification.this)
                            .notify(3, ExaminationSendingNotification.this.buildProgressNotification(it));
                }

            }
        }, new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable it) {
                    // A stream error replaces the progress notification under the same id with a
                    // dismissible error one.
                    applySuccessIntent(ExaminationSendingNotification.this);
                    Timber.v(it, "Showing sending examination error notification");
                  ExaminationSendingNotification.getNotificationManager(ExaminationSendingNotification.this)
                          .notify(3, ExaminationSendingNotification.this.buildErrorNotification());
              }
            }
          );
        }

    }

    private Notification buildCompletedNotification() {
        return buildNotification();
    }

    private Notification buildProgressNotification(Percent progress) {
        // The bar has a fixed maximum of 100 and is determinate; for 42 percent the text and the
        // bar both use 42. Ongoing keeps it from being swiped away while sending.
        return getNotificationBuilder()
                .setContentText(context.getString(R.string.examination_sending_progress_notification_content, progress.getIntPercent()))
                .setProgress(100, progress.getIntPercent(), false)
                .setOngoing(true)
                .build();
    }

    private Notification buildErrorNotification() {
        // Names the channel explicitly and auto-cancels, so tapping the error notification also
        // removes it.
        return getNotificationBuilder()
                .setChannelId("IXNEREX_01")
                .setContentText(context.getString(R.string.examination_sending_error_notification_content))
                .setAutoCancel(true)
                .build();
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    @Override
    public PendingIntent getContentIntent() {
        return  this.contentIntent;
    }

    public ExaminationSendingNotification(final Context context, final ExaminationProgress progressBus) {
        super(context);
        this.context = context;
        this.progressBus = progressBus;
        // Matches the literal 3 used in the notify and cancel calls.
        this.notificationId = 3;
        Context activityContext = this.context;
        // Initial content intent with its own flag value, used until a progress event replaces it.
        PendingIntent pendingIntent = PendingIntent.getActivity(activityContext, 0, new Intent(activityContext, ExaminationSendingActivity.class), 134217728);
        this.contentIntent = pendingIntent;
        this.contentTextResId = R.string.examination_sending_finished_notification_content;
    }

}
