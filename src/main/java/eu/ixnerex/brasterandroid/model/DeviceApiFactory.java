/*
 * Static provider that gets a PasswordResetApi from ServiceModule.createResetPasswordService,
 * passing the Retrofit instance and the error parser straight through.
 */
package eu.ixnerex.brasterandroid.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import retrofit2.Retrofit;

public final class DeviceApiFactory {
	public DeviceApiFactory() {
	}

	public static PasswordResetApi provideDeviceApi(ServiceModule xserviceModule, Retrofit retrofit, HttpErrorParser errorParser) {
		// A null from the module throws here with this message, so it never reaches an injection
		// site.
		return Preconditions.checkNotNull(xserviceModule.createResetPasswordService(retrofit, errorParser),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
