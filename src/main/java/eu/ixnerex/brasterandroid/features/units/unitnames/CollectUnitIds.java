/*
 * Merges the unit authorities of several users into one set of unit ids. The synchronization
 * pipeline maps with it before the ids go to the unit service. A LinkedHashSet drops repeated ids
 * and keeps the order in which ids were first seen.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthorities;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CollectUnitIds<T, R> implements Function {

    public static final CollectUnitIds INSTANCE = new CollectUnitIds();

    @Override
    public Object apply(Object input) {
        List<? extends UserUnitAuthorities> userUnitsAuthorities = (List<? extends UserUnitAuthorities>) input;
        return collectUnitIds(userUnitsAuthorities);
    }

    public final Set<Integer> collectUnitIds(List<? extends UserUnitAuthorities> userUnitsAuthorities) {
        Intrinsics.checkParameterIsNotNull(userUnitsAuthorities, "userUnitsAuthorities");
        // Example: authorities with ids [1, 2] and [2, 3] give {1, 2, 3} in that order. An empty
        // input list gives an empty set.
        Set set = new LinkedHashSet();
        Iterator iterator = userUnitsAuthorities.iterator();

        while (iterator.hasNext()) {
            UserUnitAuthorities units = (UserUnitAuthorities) iterator.next();
            set.addAll(units.getUnitAuthorities().getUnitIds());
        }

        return (Set<Integer>) set;
    }


}
