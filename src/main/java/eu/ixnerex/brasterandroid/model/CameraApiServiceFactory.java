/*
 * Static provider that asks ServiceModule for a PatientSearchApi built from the given Retrofit
 * instance and error parser, failing with a message if the module returns null.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CameraApiServiceFactory {
    public static PatientSearchApi providePatientSearchApi(ServiceModule instance,
                                                           Retrofit retrofit, HttpErrorParser errorParser) {
        return Preconditions.checkNotNull(instance.createPatientService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
