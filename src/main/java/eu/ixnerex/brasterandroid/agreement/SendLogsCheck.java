package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.UserProfile;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Map step that reads the send-logs flag; it never errors for a non-null profile.
 */
final class SendLogsCheck<T, R> implements o<T, R> {
    public static final SendLogsCheck INSTANCE = new SendLogsCheck();

    SendLogsCheck() {
    }

    @Override
    public Object a(Object o1) {
        return shouldSendLogs((UserProfile) o1);
    }

    public final boolean shouldSendLogs(UserProfile it) {
        k_2.b(it, "it");
        return it.isSendLogs();
    }
}
