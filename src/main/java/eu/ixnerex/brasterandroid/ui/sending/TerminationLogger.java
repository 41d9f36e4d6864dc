/*
 * Logs once the presenter's progress stream completes or fails; disposal alone does not run it.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

final class TerminationLogger implements io.reactivex.functions.Action {
    public static final TerminationLogger INSTANCE = new TerminationLogger();

    @Override
    public final void run() {
        Timber.v("Examination sending monitor terminated");
    }
}
