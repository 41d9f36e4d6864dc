/*
 * Static provider that gets a UnitsService from ServiceModule.createUnitService using the given
 * Retrofit instance and error parser.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import retrofit2.Retrofit;

public final class PatientsApiFactory {
	public PatientsApiFactory() {
	}

	public static UnitsService providePatientsApi(ServiceModule xserviceModule, Retrofit retrofit, HttpErrorParser errorParser) {
		// A null from the module throws here with this message and does not reach an injection
		// site.
		return Preconditions.checkNotNull(xserviceModule.createUnitService(retrofit, errorParser),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
