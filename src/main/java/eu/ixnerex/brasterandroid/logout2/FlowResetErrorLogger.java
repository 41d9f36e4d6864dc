package eu.ixnerex.brasterandroid.logout2;

import h.b.i0.g_2;

/**
 * Logs flow reset failures before they are swallowed.
 */
final class FlowResetErrorLogger<T> implements g_2<Throwable> {
    public static final FlowResetErrorLogger INSTANCE = new FlowResetErrorLogger();

    FlowResetErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        timber.log.Timber.v(it, "Failed to reset flow controller state.");
    }
}
