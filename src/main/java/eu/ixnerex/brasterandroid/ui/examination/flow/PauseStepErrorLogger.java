/*
 * Error callback for onPauseController's chain, reached when the controller pause or the process's
 * pause handling fails; it logs the throwable and returns Unit, so the subjects are left
 * uncompleted.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PauseStepErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PauseStepErrorLogger INSTANCE = new PauseStepErrorLogger();

    @Override
    public Unit invoke(Throwable th) {
        Timber.v(th, "Error during pause step");
        return Unit.INSTANCE;
    }

    PauseStepErrorLogger() {
        super(1);
    }
}
