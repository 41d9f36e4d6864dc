package eu.ixnerex.brasterandroid.ui.sending;

/**
 * Logs when the progress subscription terminates.
 */
final class TerminationLogger implements h.b.i0.a {
    public static final TerminationLogger INSTANCE = new TerminationLogger();

    @Override
    public final void run() {
        n.a.a.a("Examination sending monitor terminated");
    }
}
