/*
 * Factory for a Boolean computed by AppModule.createDebugMode from AppSettings. get() resolves
 * AppSettings from its provider on every call, so the value is recomputed each time rather than
 * fixed when it is injected.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import javax.inject.Provider;

public final class ProvideEnabledFactory implements Factory<Boolean> {
    private final AppModule component;
    private final Provider<AppSettings> provider;

    public ProvideEnabledFactory(AppModule appModule, Provider<AppSettings> provider) {
        this.component = appModule;
        this.provider = provider;
    }

    public static ProvideEnabledFactory create(AppModule appModule, Provider<AppSettings> provider) {
        return new ProvideEnabledFactory(appModule, provider);
    }

    public static boolean provideEnabled(AppModule appModule, AppSettings appSettings) {
        return appModule.createDebugMode(appSettings);
    }

    @Override
    public Boolean get() {
        // The primitive result is boxed with Boolean.valueOf, which returns one of the two shared
        // Boolean instances; a boolean cannot be null, so no null check is needed.
        return Boolean.valueOf(provideEnabled(this.component, this.provider.get()));
    }
}
