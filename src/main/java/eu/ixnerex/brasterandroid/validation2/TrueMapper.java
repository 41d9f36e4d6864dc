/*
 * Function that discards an IxnerexCredentials item and returns true, turning
 * MatricesExpiryValidator's output into Booleans; other item types fail the cast.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import io.reactivex.functions.Function;

final class TrueMapper<T, R> implements Function {
    public static final TrueMapper INSTANCE = new TrueMapper<>();

    @Override
    public Object apply(Object it) {
        return toTrue((IxnerexCredentials) it);
    }

    public final boolean toTrue(IxnerexCredentials it) {
        return true;
    }
}
