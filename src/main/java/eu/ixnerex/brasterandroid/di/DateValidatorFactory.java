/*
 * Offers only a static helper that chooses the date validator:
 * ValidatorModule.dateValidatorOrDefault returns dateOverride when it is set, otherwise the
 * BreastSizeValidator passed in. The class implements no Factory and has no get().
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.BreastSizeValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class DateValidatorFactory {
    public DateValidatorFactory() {
    }

    public static Validator provideDateValidator(ValidatorModule validationModule, BreastSizeValidator validator) {
        Validator dateValidator = validationModule.dateValidatorOrDefault(validator);
        Preconditions.checkNotNull(dateValidator, "Cannot return null from a non-@Nullable @Provides method");
        return dateValidator;
    }

}
