/*
 * Static provider that passes a MatricesExpiryValidator to ValidatorModule.inputValidatorOrDefault
 * and returns the resulting Validator. It throws NullPointerException with the @Provides message
 * if that Validator is null.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.MatricesExpiryValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class ProvideRepositoryFactory {
    public static Validator create(ValidatorModule validatorModule, MatricesExpiryValidator inputValidatorOrDefault) {
        Validator validator = validatorModule.inputValidatorOrDefault(inputValidatorOrDefault);
        Preconditions.checkNotNull(validator, "Cannot return null from a non-@Nullable @Provides method");
        return validator;
    }
}
