/*
 * Debug-logs the agreed value a stream emits, for example "Agreed true".
 */
package eu.ixnerex.brasterandroid.agreement;

final class AgreedLogger<T> implements io.reactivex.functions.Consumer<Boolean> {
    public static final AgreedLogger INSTANCE = new AgreedLogger();

    AgreedLogger() {
    }

    @Override
    public final void accept(Boolean it) {
        timber.log.Timber.d("Agreed " + it);
    }
}
