/*
 * Extracts the int id from a SelectedUnit; the repository uses it to turn a queried row into the
 * stored unit id, boxed for the Maybe.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SelectedUnitIdMapper<T, R> implements Function<T, R> {
    public static final SelectedUnitIdMapper instance = new SelectedUnitIdMapper<>();

    @Override
    public Object apply(Object value) {
        return mapToUnitId((SelectedUnit) value);
    }

    public final int mapToUnitId(SelectedUnit it) {
        // A null entity is rejected before its id is read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getId();
    }
}
