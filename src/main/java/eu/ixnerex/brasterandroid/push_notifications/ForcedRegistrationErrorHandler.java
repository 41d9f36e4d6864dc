package eu.ixnerex.brasterandroid.push_notifications;

import h.b.i0.g_2;

/**
 * Error callback for the forced registration; it logs and swallows the error.
 */
final class ForcedRegistrationErrorHandler<T> implements g_2<Throwable> {
    public static final ForcedRegistrationErrorHandler instance = new ForcedRegistrationErrorHandler<>();

    ForcedRegistrationErrorHandler() {
    }

    @Override
    public final void a(Throwable th) {
        n.a.a.a("Unable to force registration of Push Notification");
    }
}
