/*
 * Static provider for the String from AppModule.provideSecondaryBaseUrl, rejecting null with
 * NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactoryQ {
    public static String provideStringQ(AppModule appModule) {
        String provideStringQ = appModule.provideSecondaryBaseUrl();
        Preconditions.checkNotNull(provideStringQ, "Cannot return null from a non-@Nullable @Provides method");
        return provideStringQ;
    }
}
