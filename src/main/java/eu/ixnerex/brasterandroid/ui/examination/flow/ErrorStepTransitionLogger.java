/*
 * Error callback for mapMobileDataError's chain: logs at verbose level that the error step
 * transition failed, leaving out the throwable's details, and returns Unit so the failure ends
 * there.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorStepTransitionLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorStepTransitionLogger INSTANCE = new ErrorStepTransitionLogger();

    @Override
    public Unit invoke(Throwable th) {
        Timber.v("Failed to handle error step transition");
        return Unit.INSTANCE;
    }

    ErrorStepTransitionLogger() {
        super(1);
    }
}
