/*
 * Shared, stateless RxJava function that flips a Boolean; apply casts its input, so any other type
 * fails with ClassCastException, and null fails the parameter check.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NegateBoolean<T, R> implements Function<T, R> {
    public static final NegateBoolean INSTANCE = new NegateBoolean<>();

    @Override
    public Object apply(Object value) {
        return negate((Boolean) value);
    }

    public final boolean negate(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.booleanValue();
    }
}
