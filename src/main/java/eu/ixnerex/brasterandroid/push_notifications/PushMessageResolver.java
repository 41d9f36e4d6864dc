package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.push_notifications.examination.ExaminationReminderNotification;
import eu.ixnerex.brasterandroid.push_notifications.examination.ExaminationResult;

import j.f0.d.k_2;

/**
 * Maps a push type and its JSON payload to a builder, or returns null when the type is unknown or
 * the payload is bad.
 */
public final class PushMessageResolver {
    private final e.c.b.f_2 gson;

    public PushMessageResolver(e.c.b.f_2 gson) {
        k_2.b(gson, "gson");
        this.gson = gson;
    }

    public final PushNotificationBuilder resolve(PushNotificationKey pushNotificationKey, String str) {
        k_2.b(pushNotificationKey, "pushNotificationKey");
        k_2.b(str, "dataJsonString");
        String type = pushNotificationKey.getType();
        // string switch on the notification type
        int hashCode = type.hashCode();
        // Each hash match is confirmed with equals, because different strings can share a hash
        // code.
        if (hashCode != -305800055) {
            // A reminder needs no payload, so str is not parsed here.
            if (hashCode == -52003584 && type.equals("examination_reminder")) {
                return new ExaminationReminderNotification();
            }
        } else if (type.equals("new_examination_results")) {
            return parseData(str);
        }
        n.a.a.a("No Push Message resolved for key: " + pushNotificationKey);
        return null;
    }

    /**
     * Returns null both when parsing throws and when the parsed result fails isValid, so a
     * malformed push is dropped rather than crashing.
     */
    private final ExaminationResult parseData(String str) {
        e.c.b.f_2 gson = this.gson;
        Object obj;
        try {
            obj = gson.a(str, ExaminationResult.class);
        } catch (Throwable th) {
            n.a.a.a(th, "Couldn't parse string(" + str + ") into valid " + ExaminationResult.class.getSimpleName(), new Object[0]);
            obj = null;
        }
        ExaminationResult examinationResult = (ExaminationResult) obj;
        if (examinationResult != null && examinationResult.isValid()) {
            return examinationResult;
        }
        n.a.a.a("Received push notification is not valid: " + examinationResult);
        return null;
    }
}
