/*
 * Wraps a one-argument Kotlin function as an RxJava Function, so Kotlin lambdas and method
 * references can be passed to map and flatMap.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter<T,R> implements Function {
    private final Function1 function;

    @Override
    public final Object apply(Object v) {
        return function.invoke(v);
    }

    FunctionAdapter(Function1 function) {
        this.function = function;
    }
}
