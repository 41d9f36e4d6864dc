/*
 * Subclasses give the id, tap target and text resource, and this class builds the notification
 * from them. getNotificationBuilder is the shared start for ongoing updates on one channel.
 * buildNotification finishes it as the final, tap-dismissed notification on the other channel. The
 * stop signal lets the streams driving updates end when onDestroy runs.
 */
package eu.ixnerex.brasterandroid.ui.animation;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import eu.ixnerex.brasterandroid.R;

import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base of the app's ongoing notifications (acclimatization timer, examination sending): one
 * notification id, a tap target and a finished text; getStopSignal completes on onDestroy.
 */
public abstract class BaseNotification {
    private final Context context;
    /**
     * CompletableSubject keeps its completion, so a getStopSignal subscriber arriving after
     * onDestroy completes at once.
     */
    private final CompletableSubject stopSignal = CompletableSubject.create();

    public BaseNotification(Context context) {
        this.context = context;
    }

    public abstract PendingIntent getContentIntent();

    public abstract int getContentTextResId();

    public abstract int getNotificationId();

    public final NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from(context);
    }

    public final Observable<Object> getStopSignal() {
        return stopSignal.toObservable();
    }

    public void onDestroy() {
        stopSignal.onComplete();
    }

    /** Builder on the progress channel with the app icon, the title and the tap target. */
    public final NotificationCompat.Builder getNotificationBuilder() {
        // setOnlyAlertOnce keeps repeated notify calls with the same id from sounding or vibrating
        // again.
        return new NotificationCompat.Builder(context, "IXNEREX_02")
                .setSmallIcon(R.drawable.app_logo_status_bar)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(getContentIntent())
                .setOnlyAlertOnce(true);
    }

    /** The finished notification: the content text, on the user channel, cancelled on tap. */
    public final Notification buildNotification() {
        String text = context.getString(getContentTextResId());
        // setChannelId replaces the channel the builder started with, so the finished text goes
        // out on IXNEREX_01.
        return getNotificationBuilder()
                .setChannelId("IXNEREX_01")
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .build();
    }
}
