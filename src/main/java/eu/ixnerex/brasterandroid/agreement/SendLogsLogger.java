/*
 * Debug-logs the send-logs flag a stream emits, for example "Should send logs false".
 */
package eu.ixnerex.brasterandroid.agreement;

final class SendLogsLogger<T> implements io.reactivex.functions.Consumer<Boolean> {
    public static final SendLogsLogger INSTANCE = new SendLogsLogger();

    SendLogsLogger() {
    }

    @Override
    public final void accept(Boolean it) {
        timber.log.Timber.d("Should send logs " + it);
    }
}
