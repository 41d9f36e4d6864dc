/*
 * Item callback for onPauseController's chain: each step the process emits while pausing is logged
 * as a pause at verbose level, and the step itself is ignored.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PausedLogger extends Lambda<Unit> implements Function1<ExaminationProcessStep, Unit> {
    public static final PausedLogger INSTANCE = new PausedLogger();

    /**
     * Does nothing with its argument; invoke forwards here and returns Unit.
     */
    public final void logPaused(ExaminationProcessStep examinationProcessStep) {
        Timber.v("Examination Paused");
    }

    @Override
    public Unit invoke(ExaminationProcessStep examinationProcessStep) {
        logPaused(examinationProcessStep);
        return Unit.INSTANCE;
    }

    PausedLogger() {
        super(1);
    }
}
