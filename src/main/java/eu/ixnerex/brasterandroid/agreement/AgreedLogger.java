package eu.ixnerex.brasterandroid.agreement;

/**
 * Side-effect-only logger attached after the agreement check; it does not change the value.
 */
final class AgreedLogger<T> implements h.b.i0.g_2<Boolean> {
    public static final AgreedLogger INSTANCE = new AgreedLogger();

    AgreedLogger() {
    }

    @Override
    public final void a(Boolean it) {
        timber.log.Timber.d("Agreed " + it);
    }
}
