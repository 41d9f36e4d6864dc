/*
 * Combines two Boolean results into one that is true only when both are, joining the device and
 * token sync results.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.BiFunction;

final class BooleanAndCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    public static final BooleanAndCombiner instance = new BooleanAndCombiner();

    BooleanAndCombiner() {
    }

    @Override
    public final Boolean apply(Boolean z, Boolean z2) {
        return z && z2;
    }
}
