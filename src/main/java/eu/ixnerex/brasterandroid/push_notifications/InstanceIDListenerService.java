package eu.ixnerex.brasterandroid.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import eu.ixnerex.brasterandroid.IxnerexApplication;

import j.f0.d.k_2;

/**
 * Receives token refreshes and pushes the new token to the backend on an IO scheduler; outcomes
 * are only logged.
 */
public final class InstanceIDListenerService extends FirebaseMessagingService {
    @Override
    public void b(String str) {
        k_2.b(str, "newToken");
        super.b(str);
        n.a.a.a("System refreshed Push Notification token");
        // Success and failure both just log, so a failed forced registration is not retried here.
        IxnerexApplication.component.getAppComponent().getPushRegistrar().registerToken(str).b(h.b.p0.b.b())
                .a(ForcedRegistrationSuccessAction.instance, ForcedRegistrationErrorHandler.instance);
    }
}
