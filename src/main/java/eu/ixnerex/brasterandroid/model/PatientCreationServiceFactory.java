/*
 * Static provider that asks ServiceModule's createPatientFeaturesService for a FeaturesApi built
 * from the given Retrofit instance and error parser, failing with a message on null.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PatientCreationServiceFactory {
    public static FeaturesApi provideFeaturesApi(ServiceModule instance,
                                                 Retrofit retrofit, HttpErrorParser errorParser) {
        return Preconditions.checkNotNull(instance.createPatientFeaturesService(retrofit, errorParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
