/*
 * Identity Function that returns the validator List unchanged, so flatMapIterable in runAll can
 * unfold the single emitted list into separate validators.
 */
package eu.ixnerex.brasterandroid.validation2;

import java.util.List;

import io.reactivex.functions.Function;

final class ValidatorListMapper<T, R> implements Function {
    public static final ValidatorListMapper INSTANCE = new ValidatorListMapper<>();

    @Override
    public Object apply(Object it) {
        return asValidatorList((List) it);
    }

    public final List<Validator> asValidatorList(List it) {
        return it;
    }
}
