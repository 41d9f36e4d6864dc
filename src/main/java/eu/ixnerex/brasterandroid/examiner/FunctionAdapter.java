/*
 * Lets a Kotlin Function1, such as a property reference, serve as an RxJava Function by forwarding
 * apply to invoke.
 */
package eu.ixnerex.brasterandroid.examiner;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {

    private final Function1 function;

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }

    FunctionAdapter(Function1 function) {
        this.function = function;
    }
}
