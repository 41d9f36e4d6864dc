package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

/**
 * Logs when the progress subscription terminates.
 */
final class TerminationLogger implements h.b.i0.a {
    public static final TerminationLogger INSTANCE = new TerminationLogger();

    @Override
    public final void run() {
        Timber.v("Examination sending monitor terminated");
    }
}
