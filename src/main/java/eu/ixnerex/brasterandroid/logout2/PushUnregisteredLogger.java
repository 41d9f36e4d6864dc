package eu.ixnerex.brasterandroid.logout2;

/**
 * Logged on completion of unregisterPush, including after a suppressed failure.
 */
final class PushUnregisteredLogger implements h.b.i0.a {
    public static final PushUnregisteredLogger INSTANCE = new PushUnregisteredLogger();

    PushUnregisteredLogger() {
    }

    @Override
    public final void run() {
        timber.log.Timber.d("Unregistered push.");
    }
}
