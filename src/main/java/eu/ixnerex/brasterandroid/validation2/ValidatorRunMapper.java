/*
 * Function used by runAll's flatMap: it casts each item to Validator, logs it through Timber and
 * returns its validate Observable for flatMap to subscribe to.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ValidatorRunMapper<T, R> implements Function {
    public static final ValidatorRunMapper INSTANCE = new ValidatorRunMapper<>();

    @Override
    public Object apply(Object it) {
        return validateOne((Validator) it);
    }

    public final Observable<Boolean> validateOne(Validator it) {
        timber.log.Timber.d("Validate " + it);
        return it.validate();
    }
}
