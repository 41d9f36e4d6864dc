/*
 * Orders UnitName objects by ascending numeric id; any element that is not a UnitName makes the
 * cast throw.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import java.util.Comparator;

public final class IdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Integer firstId = Integer.valueOf(((UnitName) first).getId());
        Integer secondId = Integer.valueOf(((UnitName) second).getId());
        return kotlin.comparisons.ComparisonsKt.compareValues(firstId, secondId);
    }
}
