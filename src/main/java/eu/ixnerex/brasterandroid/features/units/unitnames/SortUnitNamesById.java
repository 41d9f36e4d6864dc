/*
 * Sorts a list of unit names in place by ascending id and passes the same list object on down the
 * stream.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

final class SortUnitNamesById<T, R> implements Function<T, R> {
    public static final SortUnitNamesById INSTANCE = new SortUnitNamesById();

    @Override
    public Object apply(Object input) {
        List list = (List) input;
        sortUnitNamesById(list);
        return list;
    }

    public final List<UnitName> sortUnitNamesById(List<UnitName> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Lists of zero or one element are already ordered, so the comparator is skipped. The list
        // must be mutable for sortWith.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new IdComparator());
        }

        return list;
    }
}
