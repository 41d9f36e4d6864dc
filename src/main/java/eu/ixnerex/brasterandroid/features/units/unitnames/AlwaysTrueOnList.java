/*
 * Turns a fetched list of units into true, so a stream of lists becomes a plain success signal.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AlwaysTrueOnList<T, R> implements Function<T, R> {
    public static final AlwaysTrueOnList INSTANCE = new AlwaysTrueOnList();

    @Override
    public Object apply(Object input) {
        return alwaysTrue((List) input);
    }

    /**
     * Returns true for every list, including an empty one; a null list fails the parameter check
     * first.
     */
    public final boolean alwaysTrue(List<SingleUnit> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

}
