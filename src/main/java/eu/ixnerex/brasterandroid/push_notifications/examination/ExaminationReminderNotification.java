package eu.ixnerex.brasterandroid.push_notifications.examination;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.push_notifications.NotificationLogicActivity;
import eu.ixnerex.brasterandroid.push_notifications.PushNotificationBuilder;

/**
 * Reminder notification that opens NotificationLogicActivity when tapped and always posts under
 * notification id 5.
 */
public final class ExaminationReminderNotification implements PushNotificationBuilder {

    @Override
    public PendingIntent createContentIntent(Context context) {
        // Request code 0 and only the immutability flag Android 12 and later require, so every
        // reminder shares and reuses one PendingIntent for the same activity intent.
        return PendingIntent.getActivity(context, 0, new Intent(context, NotificationLogicActivity.class), PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public String buildMessage(Context context) {
        return context.getString(R.string.examination_reminder_notification);
    }

    @Override
    public int notificationId() {
        return 5;
    }
}
