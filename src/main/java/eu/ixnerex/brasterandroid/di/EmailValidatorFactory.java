/*
 * Offers only a static helper: ValidatorModule.emailValidatorOrDefault returns emailOverride when
 * it is non-null, otherwise the CreditsValidator given. A null outcome throws
 * NullPointerException, and the class implements no Factory interface.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.CreditsValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class EmailValidatorFactory {
    public EmailValidatorFactory() {
    }

    public static Validator provideEmailValidator(ValidatorModule validationModule, CreditsValidator validator) {
        Validator emailValidator = validationModule.emailValidatorOrDefault(validator);
        Preconditions.checkNotNull(emailValidator, "Cannot return null from a non-@Nullable @Provides method");
        return emailValidator;
    }

}
