/*
 * Passes a unit-name list only when it holds exactly one entry; the loader relies on this so the
 * first-item mapping that follows picks the only unit.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

final class SingleItemPredicate<T> implements Predicate<CopyOnWriteArrayList<UnitName>> {
    public static final SingleItemPredicate instance = new SingleItemPredicate<>();

    @Override
    public final boolean test(CopyOnWriteArrayList<UnitName> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Two or more names return false, which the loader turns into NoSelectedUnitException.
        return it.size() == 1;
    }
}
