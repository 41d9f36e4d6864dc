/*
 * Maps the selected UnitName to its integer id, boxed, as the first step of ExaminationUploader's
 * chain; any other element type fails with ClassCastException.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class UnitIdMapper<T, R> implements Function<T, R> {

    public final int toUnitId(UnitName it) {
        return it.getId();
    }

    public static final UnitIdMapper INSTANCE = new UnitIdMapper();
    UnitIdMapper() {}
    @Override
    public Object apply(Object obj) {
        return Integer.valueOf(toUnitId((UnitName) obj));
    }
}
