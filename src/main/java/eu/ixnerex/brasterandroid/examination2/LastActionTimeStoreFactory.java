/*
 * Dagger factory for LastActionTimeStore. get fetches SharedPreferences from the provider on each
 * call and builds a new store through the static create overload. The provider-taking create
 * overload returns a new factory around that provider.
 */
package eu.ixnerex.brasterandroid.examination2;

import android.content.SharedPreferences;

public final class LastActionTimeStoreFactory implements dagger.internal.Factory<LastActionTimeStore> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public LastActionTimeStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LastActionTimeStore get() {
        return create(preferencesProvider.get());
    }

    public static LastActionTimeStoreFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new LastActionTimeStoreFactory(preferencesProvider);
    }

    public static LastActionTimeStore create(SharedPreferences preferences) {
        return new LastActionTimeStore(preferences);
    }
}
