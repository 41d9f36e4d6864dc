/*
 * Kotlin one-argument function object that logs a Throwable at verbose level and returns Unit;
 * DashboardPresenter passes it to subscribeBy as the refresh chain's error handler.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import kotlin.Unit;

final class VerificationErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VerificationErrorLogger INSTANCE = new VerificationErrorLogger();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.v(it, "Verification error");
    }

    VerificationErrorLogger() {
        // Arity one matches the single Throwable argument of invoke.
        super(1);
    }
}
