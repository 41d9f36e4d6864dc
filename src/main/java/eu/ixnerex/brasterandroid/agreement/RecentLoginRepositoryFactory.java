/*
 * Dagger factory that builds a new RecentLoginRepository on each get call from whatever
 * SharedPreferences the provider returns at that time. create wraps a provider, and newInstance
 * builds a repository directly from a ready instance.
 */
package eu.ixnerex.brasterandroid.agreement;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class RecentLoginRepositoryFactory implements Factory<RecentLoginRepository> {
    private final Provider<SharedPreferences> preferencesProvider;

    @NotNull
    public static RecentLoginRepositoryFactory create(@NotNull Provider<SharedPreferences> preferencesProvider) {
        return new RecentLoginRepositoryFactory(preferencesProvider);
    }

    @NotNull
    public static RecentLoginRepository newInstance(@NotNull SharedPreferences preferences) {
        return new RecentLoginRepository(preferences);
    }

    @NotNull
    @Override
    public RecentLoginRepository get() {
        // Repositories built on the same SharedPreferences see each other's saved login, since
        // they all use the same key.
        return newInstance((SharedPreferences)this.preferencesProvider.get());
    }

    public RecentLoginRepositoryFactory(@NotNull Provider<SharedPreferences> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }
}
