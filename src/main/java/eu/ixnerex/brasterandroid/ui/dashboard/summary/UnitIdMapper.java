/*
 * Maps a UnitName to its integer id, which SummaryViewModel then passes to UnitFilter. The untyped
 * apply casts, so input that is not a UnitName throws ClassCastException.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UnitIdMapper<T, R> implements Function<T, R> {
    public static final UnitIdMapper instance = new UnitIdMapper();

    @Override
    public Object apply(Object value) {
        return toUnitId((UnitName) value);
    }

    public final int toUnitId(UnitName it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getId();
    }
}
