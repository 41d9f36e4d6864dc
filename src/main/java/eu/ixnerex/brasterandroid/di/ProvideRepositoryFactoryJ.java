/*
 * Static provider that returns the Validator from ValidatorModule.jsonValidatorOrDefault, given a
 * MemoryValidator. A null result throws NullPointerException with the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.validation2.MemoryValidator;
import eu.ixnerex.brasterandroid.validation2.Validator;

public final class ProvideRepositoryFactoryJ {
	public static Validator create(ValidatorModule module, MemoryValidator memoryValidator) {
		return Preconditions.checkNotNull(module.jsonValidatorOrDefault(memoryValidator), "Cannot return null from a non-@Nullable " +
			"@Provides method");
	}
}
