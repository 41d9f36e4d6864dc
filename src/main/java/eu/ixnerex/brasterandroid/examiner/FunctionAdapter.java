package eu.ixnerex.brasterandroid.examiner;

import io.reactivex.functions.Function;

import j.f0.c.l_2;

/**
 * Lets a function object be used where a mapper is expected. Each call forwards its argument to
 * invoke.
 */
final class FunctionAdapter implements Function {

    private final l_2 function;

    @Override
    public final Object a(Object value) {
        return function.invoke(value);
    }

    FunctionAdapter(l_2 function) {
        this.function = function;
    }
}
