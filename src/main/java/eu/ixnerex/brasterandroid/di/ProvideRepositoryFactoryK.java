/*
 * Static provider that returns the Validator from ValidatorModule.patientValidatorOrDefault, given
 * an UnsentExaminationValidator. A null result throws NullPointerException with the @Provides
 * message.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.UnsentExaminationValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class ProvideRepositoryFactoryK {
	public static Validator create(ValidatorModule module, UnsentExaminationValidator unsentExaminationValidator) {
		return Preconditions.checkNotNull(module.patientValidatorOrDefault(unsentExaminationValidator), "Cannot return null from a " +
			"non-@Nullable @Provides method");
	}
}
