/*
 * Factory for a String from AppModule.provideBaseUrl. get() reads it from the module each time and
 * throws NullPointerException with the @Provides message if it is null, so a missing value fails
 * at injection.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory implements Factory<String> {
    private final AppModule component;

    public ProvideStringFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ProvideStringFactory create(AppModule appModule) {
        return new ProvideStringFactory(appModule);
    }

    public static String provideString(AppModule appModule) {
        String provideString = appModule.provideBaseUrl();
        Preconditions.checkNotNull(provideString, "Cannot return null from a non-@Nullable @Provides method");
        return provideString;
    }

    @Override
    public String get() {
        return provideString(this.component);
    }
}
