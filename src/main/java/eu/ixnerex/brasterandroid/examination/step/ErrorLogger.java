/*
 * Stateless RxJava error consumer, shared through one static instance, that logs any throwable
 * from the verification pipeline at debug level through Timber.
 */
package eu.ixnerex.brasterandroid.examination.step;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE;

    static {
        ErrorLogger errorLogger = new ErrorLogger();
        INSTANCE = errorLogger;
    }

    ErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.d(th, "Error during verification step");
    }
}
