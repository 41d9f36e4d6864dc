/*
 * Maps every Unit to true so MatrixSelectionStep's prepare, whose last stage yields Unit, emits
 * Boolean.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class UnitToTrueMapper implements Function<Unit, Boolean> {
    public static final UnitToTrueMapper INSTANCE = new UnitToTrueMapper();

    @Override
    public final Boolean apply(Unit it) {
        return true;
    }
}
