/*
 * Maps any Throwable to true, so an onErrorReturn that uses it replaces every error with true and
 * lets the stream complete.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

final class ErrorRecoveryMapper<T, R> implements io.reactivex.functions.Function {
    public static final ErrorRecoveryMapper INSTANCE = new ErrorRecoveryMapper();

    @Override
    public Object apply(Object obj) {
        return Boolean.valueOf(isRecoverable((Throwable) obj));
    }

    public final boolean isRecoverable(Throwable it) {
        return true;
    }
}
