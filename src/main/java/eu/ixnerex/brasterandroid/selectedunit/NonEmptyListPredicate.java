/*
 * Passes a unit-name list only when it holds at least one entry, so an empty list leaves the
 * loader's stream empty, which it turns into IllegalArgumentException.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

final class NonEmptyListPredicate<T> implements Predicate<CopyOnWriteArrayList<UnitName>> {
    public static final NonEmptyListPredicate instance = new NonEmptyListPredicate<>();

    @Override
    public final boolean test(CopyOnWriteArrayList<UnitName> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.size() > 0;
    }
}
