/*
 * Maps any Boolean to true; ResetMatrixStep uses it so its prepare emits true whatever the clear
 * returns.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import io.reactivex.functions.Function;

final class AlwaysTrueMapper implements Function<Boolean, Boolean> {
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper();

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }
}
