/*
 * Dagger factory that builds a PasswordStorage from a SharedPreferences and an AppSettings
 * obtained through providers.
 */
package eu.ixnerex.brasterandroid.auth;

import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordStorageFactory implements Factory<PasswordStorage> {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<AppSettings> debugSettingsProvider;

    public PasswordStorageFactory(Provider<SharedPreferences> preferencesProvider, Provider<AppSettings> debugSettingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.debugSettingsProvider = debugSettingsProvider;
    }

    @Override
    public PasswordStorage get() {
        // Both providers are asked on every call and a new PasswordStorage is returned each time;
        // whether the arguments are shared between results depends on how the providers are bound.
        return newInstance(preferencesProvider.get(), debugSettingsProvider.get());
    }

    public static PasswordStorageFactory create(Provider<SharedPreferences> preferencesProvider, Provider<AppSettings> debugSettingsProvider) {
        return new PasswordStorageFactory(preferencesProvider, debugSettingsProvider);
    }

    /**
     * Builds directly from values already in hand, without going through providers.
     */
    public static PasswordStorage newInstance(SharedPreferences sharedPreferences, AppSettings debugSettings) {
        return new PasswordStorage(sharedPreferences, debugSettings);
    }
}
