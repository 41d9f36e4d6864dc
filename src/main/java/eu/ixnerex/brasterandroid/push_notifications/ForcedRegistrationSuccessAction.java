/*
 * Completion callback for the token registration started in InstanceIDListenerService.onNewToken.
 * It only writes a debug log line.
 */
package eu.ixnerex.brasterandroid.push_notifications;

final class ForcedRegistrationSuccessAction implements io.reactivex.functions.Action {
    public static final ForcedRegistrationSuccessAction instance = new ForcedRegistrationSuccessAction();

    ForcedRegistrationSuccessAction() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Forced registration of Push Notification finished");
    }
}
