/*
 * Replaces any error in the device-list sync with false, so the stream still emits a value to the
 * zip.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

final class FailureToFalseMapper implements Function<Throwable, Boolean> {
    public static final FailureToFalseMapper instance = new FailureToFalseMapper();

    FailureToFalseMapper() {
    }

    @Override
    public final Boolean apply(Throwable th) {
        return false;
    }
}
