/*
 * Static setters that fill a PushNotificationMessageService's fields directly. The resolver goes
 * into its pushNotificationFactory field, so that field holds a PushMessageResolver.
 */
package eu.ixnerex.brasterandroid.push_notifications;

public final class PushNotificationMessageService_MembersInjector {
    public static void injectGson(PushNotificationMessageService pushNotificationMessageService, com.google.gson.Gson gson) {
        pushNotificationMessageService.gson = gson;
    }

    public static void injectMessageResolver(PushNotificationMessageService pushNotificationMessageService, PushMessageResolver pushMessageResolver) {
        pushNotificationMessageService.pushNotificationFactory = pushMessageResolver;
    }
}
