/*
 * Static provider for the String from AppModule.createVersionName; a null throws
 * NullPointerException with the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactoryS {
    public static String provideStringS(AppModule appModule) {
        String provideStringS = appModule.createVersionName();
        Preconditions.checkNotNull(provideStringS, "Cannot return null from a non-@Nullable @Provides method");
        return provideStringS;
    }
}
