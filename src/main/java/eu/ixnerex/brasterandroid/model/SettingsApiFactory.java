/*
 * Static provider that gets a PatientApi from ServiceModule.createUserService using the given
 * Retrofit instance and error parser.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import retrofit2.Retrofit;

public final class SettingsApiFactory {
	public SettingsApiFactory() {
	}

	public static PatientApi provideSettingsApi(ServiceModule xserviceModule, Retrofit retrofit, HttpErrorParser errorParser) {
		// A null from the module throws here with this message and does not reach an injection
		// site.
		return Preconditions.checkNotNull(xserviceModule.createUserService(retrofit, errorParser),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
