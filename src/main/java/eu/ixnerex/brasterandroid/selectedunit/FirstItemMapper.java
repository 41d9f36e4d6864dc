/*
 * Maps a CopyOnWriteArrayList of UnitName to its first element; the loader applies it only after
 * the list has been checked to hold exactly one entry.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.CopyOnWriteArrayList;

final class FirstItemMapper<T, R> implements Function {
    public static final FirstItemMapper instance = new FirstItemMapper<>();

    @Override
    public Object apply(Object value) {
        return getFirst((CopyOnWriteArrayList) value);
    }

    public final UnitName getFirst(CopyOnWriteArrayList<UnitName> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // On an empty list this throws NoSuchElementException instead of returning null.
        return CollectionsKt.first(it);
    }
}
