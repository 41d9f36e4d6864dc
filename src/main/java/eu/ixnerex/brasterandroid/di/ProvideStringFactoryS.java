package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactoryS implements Factory<String> {
    /**
     * Rejects a null String from AppModule.provideStringS.
     */
    public static String provideStringS(AppModule appModule) {
        String provideStringS = appModule.provideStringS();
        Preconditions.checkNotNull(provideStringS, "Cannot return null from a non-@Nullable @Provides method");
        return provideStringS;
    }
}
