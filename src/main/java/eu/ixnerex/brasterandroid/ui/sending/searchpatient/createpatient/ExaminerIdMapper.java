/*
 * Maps a UnitName to its integer id; the presenter uses it to turn the selected unit into the
 * value updateUsbView emits.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient.createpatient;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class ExaminerIdMapper implements Function<UnitName, Integer> {
    public static final ExaminerIdMapper INSTANCE = new ExaminerIdMapper();

    ExaminerIdMapper() {
    }

    @Override
    public final Integer apply(UnitName unitName) {
        return unitName.getId();
    }
}
