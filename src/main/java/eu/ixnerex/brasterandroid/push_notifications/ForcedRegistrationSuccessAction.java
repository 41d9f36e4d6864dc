package eu.ixnerex.brasterandroid.push_notifications;

/**
 * Completion callback for the forced registration; it only writes a log line.
 */
final class ForcedRegistrationSuccessAction implements h.b.i0.a {
    public static final ForcedRegistrationSuccessAction instance = new ForcedRegistrationSuccessAction();

    ForcedRegistrationSuccessAction() {
    }

    @Override
    public final void run() {
        n.a.a.a("Forced registration of Push Notification finished");
    }
}
