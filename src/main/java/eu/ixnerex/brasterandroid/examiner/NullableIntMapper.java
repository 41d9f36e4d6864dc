/*
 * Reads a unit's unsent-examination limit for the fallback in observeOfflineLimit, using
 * AppConfig.AppSettings.deviceTag when the unit's value is null.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class NullableIntMapper<T, R> implements Function {
    public static final NullableIntMapper INSTANCE = new NullableIntMapper();

    public final Integer mapToNullableInt(UnitName it) {
        Integer limit = it.getLimitUnsentExaminations();
        if (limit == null) {
            // Without a non-null substitute, map would fail on a null result and end the stream
            // with an error.
            limit = AppConfig.AppSettings.deviceTag;
        }

        return limit;
    }

    @Override
    public Object apply(Object value) {
        return this.mapToNullableInt((UnitName) value);
    }
}
