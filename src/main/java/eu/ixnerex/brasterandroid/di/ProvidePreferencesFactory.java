/*
 * Factory for SharedPreferences from AppModule.provideSharedPreferences. get() calls the module
 * each time and rejects null, so whether callers share one preferences object depends on the
 * module.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule component;

    public ProvidePreferencesFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static ProvidePreferencesFactory create(AppModule appModule) {
        return new ProvidePreferencesFactory(appModule);
    }

    public static SharedPreferences providePreferences(AppModule appModule) {
        SharedPreferences providePreferences = appModule.provideSharedPreferences();
        Preconditions.checkNotNull(providePreferences, "Cannot return null from a non-@Nullable @Provides method");
        return providePreferences;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(this.component);
    }
}
