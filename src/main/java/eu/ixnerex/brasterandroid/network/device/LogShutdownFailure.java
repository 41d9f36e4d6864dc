/*
 * Error callback for the abort stream in onEndExamination. It null-checks the Throwable and writes
 * a fixed error line, without the error's message or stack trace. It returns Unit, as the Kotlin
 * function type requires.
 */
package eu.ixnerex.brasterandroid.network.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogShutdownFailure extends Lambda implements Function1 {
    public static final LogShutdownFailure INSTANCE = new LogShutdownFailure();

    @Override
    public Object invoke(Object obj) {
        // Casts the item to Throwable; an item of any other type throws ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    LogShutdownFailure() {
        super(1);
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        timber.log.Timber.e("Failed to shutdown the device");
    }
}
