package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public interface ProgressStep {

    /**
     * Prepares the step.
     *
     * @return An observable that can be disposed
     */
    Observable<Boolean> prepare(ExaminationProcessStep step);

    /**
     * Runs the body of the step. Client can subscribe to a sequence of
     * states of the step representing the progress.
     *
     * @return An observable that can be disposed
     */
    Observable<TouchdownProgress> run(ExaminationProcessStep step);

    /**
     * Default implementation for steps that do not report their progress.
     */
    public static final class DefaultImpls {
        /**
         * Steps that use this always fail at run. Callers must not call run on them and expect
         * progress.
         */
        public static Observable<TouchdownProgress> run(ProgressStep progressStep, ExaminationProcessStep step) {
            Intrinsics.checkParameterIsNotNull(step, "step");
            throw sneakyThrow(new StepException("The step does not show its progress"));
        }

        // Throws the given exception without declaring it, even if it is checked
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets a checked exception escape without a throws clause. The
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
