package eu.ixnerex.brasterandroid.features.units.unitnames;

import h.b.i0.o;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.List;

/**
 * Stream step that sorts a list of unit names in place by ascending id and passes the same list
 * on.
 */
final class SortUnitNamesById<T, R> implements o<T, R> {
    public static final SortUnitNamesById INSTANCE = new SortUnitNamesById();

    @Override
    public Object a(Object input) {
        List list = (List) input;
        sortUnitNamesById(list);
        return list;
    }

    public final List<UnitName> sortUnitNamesById(List<UnitName> list) {
        k_2.b(list, "list");
        // A list of zero or one entry is already sorted, so it is left alone.
        if (list.size() > 1) {
            l_2.a(list, new IdComparator());
        }

        return list;
    }
}
