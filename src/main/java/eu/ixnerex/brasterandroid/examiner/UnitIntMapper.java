/*
 * Extracts examinationsAvailable from the selected UnitName; getExaminationCount applies it only
 * for PRO_PREMIUM users.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class UnitIntMapper<T, R> implements Function {
    public static final UnitIntMapper INSTANCE = new UnitIntMapper();

    public final int mapToUnitInt(UnitName it) {
        // Boxed by apply before RxJava emits it.
        return it.getExaminationsAvailable();
    }

    @Override
    public Object apply(Object value) {
        return this.mapToUnitInt((UnitName) value);
    }
}
