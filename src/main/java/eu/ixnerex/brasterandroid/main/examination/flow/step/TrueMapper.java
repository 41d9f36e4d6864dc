/*
 * An RxJava mapping function that turns any emitted value into Boolean.TRUE; TouchdownStep uses it
 * to report readiness.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class TrueMapper<T, R> implements Function {

    public static final TrueMapper TRUE = new TrueMapper();

    @Override
    public Object apply(Object value) {
        // The emitted value is ignored; every value maps to true.
        return Boolean.TRUE;
    }

    /**
     * Rejects a null argument and then returns true.
     */
    public final boolean alwaysTrue(Void it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    TrueMapper() {}
}
