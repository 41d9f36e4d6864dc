/*
 * Turns a token-sync error into false, so the zip in syncAll still gets a value and the combined
 * result is false.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

final class ZipErrorToFalseMapper implements Function<Throwable, Boolean> {
    public static final ZipErrorToFalseMapper instance = new ZipErrorToFalseMapper();

    ZipErrorToFalseMapper() {
    }

    @Override
    public final Boolean apply(Throwable th) {
        return false;
    }
}
