/*
 * Static provider that hands a ForceUpdateCheckerImpl to ValidatorModule.appVersionOrDefault and
 * returns the result as the ForceUpdateChecker. It throws NullPointerException if that result is
 * null.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateChecker;
import eu.ixnerex.brasterandroid.domain.forceupdate.ForceUpdateCheckerImpl;

public final class ProvideAdapterFactory {
	public static ForceUpdateChecker create(ValidatorModule module, ForceUpdateCheckerImpl appVersionValidator) {
		return Preconditions.checkNotNull(module.appVersionOrDefault(appVersionValidator), "Cannot return null from a non-@Nullable " +
			"@Provides method");
	}
}
