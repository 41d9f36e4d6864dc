/*
 * Maps an incoming push message to a PushNotificationBuilder chosen by its type key, or to null
 * when the type is unknown or the payload fails validation. A reminder type yields a fresh
 * ExaminationReminderNotification. A results type has its JSON data parsed with the injected Gson
 * and checked by ExaminationResult.isValid().
 */
package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.push_notifications.examination.ExaminationReminderNotification;
import eu.ixnerex.brasterandroid.push_notifications.examination.ExaminationResult;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PushMessageResolver {
    private final Gson gson;

    public PushMessageResolver(Gson gson) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        this.gson = gson;
    }

    public final PushNotificationBuilder resolve(PushNotificationKey pushNotificationKey, String str) {
        Intrinsics.checkParameterIsNotNull(pushNotificationKey, "pushNotificationKey");
        Intrinsics.checkParameterIsNotNull(str, "dataJsonString");
        String type = pushNotificationKey.getType();
        // string switch on the notification type
        int hashCode = type == null ? 0 : type.hashCode();
        if (hashCode != -305800055) {
            if (hashCode == -52003584 && type.equals("examination_reminder")) {
                return new ExaminationReminderNotification();
            }
        } else if (type.equals("new_examination_results")) {
            return parseData(str);
        }
        Timber.d("No Push Message resolved for key: " + pushNotificationKey);
        return null;
    }

    private final ExaminationResult parseData(String str) {
        Gson gson = this.gson;
        Object obj;
        try {
            // Any parse failure, such as malformed JSON, is logged and turned into null rather
            // than thrown.
            obj = gson.fromJson(str, ExaminationResult.class);
        } catch (Throwable th) {
            Timber.d(th, "Couldn't parse string(" + str + ") into valid " + ExaminationResult.class.getSimpleName(), new Object[0]);
            obj = null;
        }
        ExaminationResult examinationResult = (ExaminationResult) obj;
        if (examinationResult != null && examinationResult.isValid()) {
            return examinationResult;
        }
        Timber.d("Received push notification is not valid: " + examinationResult);
        return null;
    }
}
