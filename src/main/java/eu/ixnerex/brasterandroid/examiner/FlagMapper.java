/*
 * Maps a UnitName to its collectAdditionalData flag, treating null as false, as the selected-unit
 * fallback in isMeasurementEnabled.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class FlagMapper<T, R> implements Function {
    public static final FlagMapper INSTANCE = new FlagMapper();

    public final boolean mapToFlag(UnitName it) {
        Boolean collectAdditionalData = it.getCollectAdditionalData();
        // Example: null gives false, TRUE gives true.
        return collectAdditionalData != null ? collectAdditionalData : false;
    }

    @Override
    public Object apply(Object value) {
        return this.mapToFlag((UnitName) value);
    }
}
