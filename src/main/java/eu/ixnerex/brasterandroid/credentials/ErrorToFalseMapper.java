/*
 * Maps any error to false, so a failed last-token update becomes an ordinary value instead of
 * ending the stream.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

final class ErrorToFalseMapper implements Function<Throwable, Boolean> {
    public static final ErrorToFalseMapper instance = new ErrorToFalseMapper();

    ErrorToFalseMapper() {
    }

    @Override
    public final Boolean apply(Throwable th) {
        return false;
    }
}
