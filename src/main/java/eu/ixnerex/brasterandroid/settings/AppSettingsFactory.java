/*
 * Dagger factory for AppSettings. get takes SharedPreferences from the injected provider on every
 * call and builds a new AppSettings, so nothing is cached. create and createSettings offer the
 * same steps statically.
 */
package eu.ixnerex.brasterandroid.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<AppSettings> {

    private final Provider<SharedPreferences> preferencesProvider;

    public AppSettingsFactory(Provider<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * create only wraps the provider, which is not queried until get is called.
     */
    public static AppSettingsFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new AppSettingsFactory(preferencesProvider);
    }

    public static AppSettings createSettings(SharedPreferences preferences) {
        return new AppSettings(preferences);
    }

    @Override
    public AppSettings get() {
        return AppSettingsFactory.createSettings(this.preferencesProvider.get());
    }
}
