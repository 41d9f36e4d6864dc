/*
 * Maps any accepted role-name list to true, so the role check ends in a Boolean once the filter
 * has let the list through.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ReturnTrueMapper<T, R> implements Function<T, R> {
    public static final ReturnTrueMapper instance = new ReturnTrueMapper<>();

    @Override
    public Object apply(Object value) {
        return returnTrue((List) value);
    }

    public final boolean returnTrue(List<String> it) {
        // A null list is rejected here.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
