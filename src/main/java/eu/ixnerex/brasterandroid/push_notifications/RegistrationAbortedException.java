/*
 * Unchecked exception that PushRegistrar throws when the user is not authorized.
 */
package eu.ixnerex.brasterandroid.push_notifications;

public final class RegistrationAbortedException extends IllegalStateException {
    public RegistrationAbortedException(String str) {
        super(str);
    }
}
