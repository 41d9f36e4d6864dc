/*
 * A resolved push message that supplies a notification id, a tap PendingIntent and message text,
 * each built from a Context.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import android.app.PendingIntent;
import android.content.Context;

public interface PushNotificationBuilder {
    int notificationId();

    PendingIntent createContentIntent(Context context);

    String buildMessage(Context context);
}
