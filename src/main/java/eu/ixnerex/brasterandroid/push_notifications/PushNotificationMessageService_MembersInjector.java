package eu.ixnerex.brasterandroid.push_notifications;

/**
 * Sets the service's gson and messageResolver fields directly, so those fields cannot be private.
 */
public final class PushNotificationMessageService_MembersInjector implements f.b<PushNotificationMessageService> {
    public static void injectGson(PushNotificationMessageService pushNotificationMessageService, e.c.b.f_2 gson) {
        pushNotificationMessageService.gson = gson;
    }

    public static void injectMessageResolver(PushNotificationMessageService pushNotificationMessageService, PushMessageResolver pushMessageResolver) {
        pushNotificationMessageService.messageResolver = pushMessageResolver;
    }
}
