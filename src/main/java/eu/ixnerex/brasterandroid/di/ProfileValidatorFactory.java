/*
 * Static helper only: returns ValidatorModule's profileOverride when it is non-null, otherwise the
 * BatteryValidator given, and a null outcome throws NullPointerException. It implements no Factory
 * and has no get().
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.BatteryValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class ProfileValidatorFactory {
    public ProfileValidatorFactory() {
    }

    public static Validator provideProfileValidator(ValidatorModule validationModule, BatteryValidator validator) {
        Validator profileValidator = validationModule.profileValidatorOrDefault(validator);
        Preconditions.checkNotNull(profileValidator, "Cannot return null from a non-@Nullable @Provides method");
        return profileValidator;
    }

}
