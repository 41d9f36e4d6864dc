package eu.ixnerex.brasterandroid.agreement;

/**
 * Logs each send-logs value as it passes, leaving the stream untouched.
 */
final class SendLogsLogger<T> implements h.b.i0.g_2<Boolean> {
    public static final SendLogsLogger INSTANCE = new SendLogsLogger();

    SendLogsLogger() {
    }

    @Override
    public final void a(Boolean it) {
        timber.log.Timber.d("Should send logs " + it);
    }
}
