/*
 * Static provider that asks ServiceModule for a ManualService built from the given Retrofit
 * instance and error parser, failing with a message instead of returning null.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PatientApiServiceFactory {
    public static ManualService provideManualService(ServiceModule instance,
                                                     Retrofit retrofit, HttpErrorParser errorParser) {
        return Preconditions.checkNotNull(instance.createManualService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
