/*
 * Maps a user profile to its send-logs flag for use in a map step. The raw apply casts its input,
 * so a value that is not a profile fails with ClassCastException.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SendLogsCheck<T, R> implements Function<T, R> {
    public static final SendLogsCheck INSTANCE = new SendLogsCheck();

    SendLogsCheck() {
    }

    @Override
    public Object apply(Object o1) {
        return shouldSendLogs((UserProfile) o1);
    }

    public final boolean shouldSendLogs(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isSendLogs();
    }
}
