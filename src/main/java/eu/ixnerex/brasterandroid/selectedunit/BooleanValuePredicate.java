/*
 * A stateless predicate that passes a Boolean stream element only when it is true, so false turns
 * the Maybe empty.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class BooleanValuePredicate<T> implements Predicate {
    public static final BooleanValuePredicate instance = new BooleanValuePredicate<>();

    @Override
    public boolean test(Object value) {
        Boolean booleanValue = (Boolean) value;
        // A null value fails this check before unboxing is reached.
        identity(booleanValue);
        return booleanValue;
    }

    public final Boolean identity(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
