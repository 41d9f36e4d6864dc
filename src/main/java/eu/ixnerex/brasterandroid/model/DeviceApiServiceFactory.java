/*
 * Static provider that asks ServiceModule for a LogService built from the given Retrofit instance
 * and error parser, failing with a message instead of returning null if the module yields none.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DeviceApiServiceFactory {
    public static LogService provideDeviceApiService(ServiceModule instance,
                                                     Retrofit retrofit, HttpErrorParser errorParser) {
        return Preconditions.checkNotNull(instance.createLogService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
