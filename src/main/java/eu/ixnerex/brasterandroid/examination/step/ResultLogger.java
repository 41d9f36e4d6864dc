/*
 * Stateless singleton that logs each verification result's status and output package size at debug
 * level through Timber, leaving the stream unchanged.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.mobileCV.CheckExaminationResult;

import io.reactivex.functions.Consumer;

final class ResultLogger<T> implements Consumer<CheckExaminationResult> {
    public static final ResultLogger INSTANCE;

    static {
        ResultLogger resultLogger = new ResultLogger();
        INSTANCE = resultLogger;
    }

    ResultLogger() {
    }

    @Override
    public final void accept(CheckExaminationResult checkExaminationResult) {
        // Reads the fields directly, so a null result would throw here and end the verification
        // stream with an error.
        timber.log.Timber.d("Checked examination " + checkExaminationResult.status + ", payload size " + checkExaminationResult.outputPackageSize);
    }
}
