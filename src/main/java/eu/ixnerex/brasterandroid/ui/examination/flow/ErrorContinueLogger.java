/*
 * Error callback for the resume retry chain in onResumeController: logs a debug line without the
 * throwable, so the error itself is not recorded, and returns Unit.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorContinueLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorContinueLogger INSTANCE = new ErrorContinueLogger();

    @Override
    public Unit invoke(Throwable th) {
        Timber.d("Failed to continue after error");
        return Unit.INSTANCE;
    }

    ErrorContinueLogger() {
        super(1);
    }
}
