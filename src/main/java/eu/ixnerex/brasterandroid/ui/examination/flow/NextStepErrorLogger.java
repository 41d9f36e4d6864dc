/*
 * Error callback for the business step observation started in onUsbDetached: logs the throwable
 * with its stack trace at verbose level and returns Unit, ending the subscription without
 * rethrowing.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NextStepErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final NextStepErrorLogger INSTANCE = new NextStepErrorLogger();

    @Override
    public Unit invoke(Throwable th) {
        Timber.v(th, "Unable to handle next step in touchdown await state");
        return Unit.INSTANCE;
    }

    NextStepErrorLogger() {
        super(1);
    }
}
