package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthorities;

import h.b.i0.o;

import j.f0.d.k_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Merges the unit ids of every authority entry into one set, with duplicates removed.
 */
final class CollectUnitIds<T, R> implements o {

    public static final CollectUnitIds INSTANCE = new CollectUnitIds();

    @Override
    public Object a(Object input) {
        List<? extends UserUnitAuthorities> userUnitsAuthorities = (List<? extends UserUnitAuthorities>) input;
        return collectUnitIds(userUnitsAuthorities);
    }

    public final Set<Integer> collectUnitIds(List<? extends UserUnitAuthorities> userUnitsAuthorities) {
        k_2.b(userUnitsAuthorities, "userUnitsAuthorities");
        // LinkedHashSet keeps the ids in first-seen order; for example [3,1] then [1,5] gives
        // {3,1,5}.
        Set set = new LinkedHashSet();
        Iterator iterator = userUnitsAuthorities.iterator();

        while (iterator.hasNext()) {
            UserUnitAuthorities units = (UserUnitAuthorities) iterator.next();
            set.addAll(units.getUnitAuthorities().getUnitIds());
        }

        return (Set<Integer>) set;
    }


}
