/*
 * Completion callback for the abort stream in onEndExamination. It writes one debug line and
 * returns Unit, because the RxKotlin subscribeBy helper expects a Kotlin function.
 */
package eu.ixnerex.brasterandroid.network.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogRestored extends Lambda implements Function0 {
    /**
     * One shared instance; the object holds no state.
     */
    public static final LogRestored INSTANCE = new LogRestored();

    @Override
    public Object invoke() {
        logRestored();
        return Unit.INSTANCE;
    }

    LogRestored() {
        super(0);
    }

    public final void logRestored() {
        timber.log.Timber.d("Disconnected and restored connection.");
    }
}
