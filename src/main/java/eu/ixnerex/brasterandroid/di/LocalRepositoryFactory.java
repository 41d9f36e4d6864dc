/*
 * Builds the DataSourceFactory from a Context and AppSettings by calling
 * CryptoModule2.provideKeyStore. get() resolves the context provider first, then the settings
 * provider, and hands both to the static provideLocalRepository. That method is where a null from
 * the module becomes a NullPointerException. No value is kept between calls.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.crypto.DataSourceFactory;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<DataSourceFactory> {
    private final CryptoModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<AppSettings> cryptoConfigProvider;

    public LocalRepositoryFactory(CryptoModule2 module, Provider<Context> contextProvider, Provider<AppSettings> cryptoConfigProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cryptoConfigProvider = cryptoConfigProvider;
    }

    public static LocalRepositoryFactory create(CryptoModule2 module, Provider<Context> contextProvider, Provider<AppSettings> cryptoConfigProvider) {
        return new LocalRepositoryFactory(module, contextProvider, cryptoConfigProvider);
    }

    public static DataSourceFactory provideLocalRepository(CryptoModule2 module, Context context, AppSettings settings) {
        // The module method named provideKeyStore is the source of this DataSourceFactory, and
        // both arguments reach it unchanged.
        DataSourceFactory dataSourceFactory = module.provideKeyStore(context, settings);
        Preconditions.checkNotNull(dataSourceFactory, "Cannot return null from a non-@Nullable @Provides method");
        return dataSourceFactory;
    }

    @Override
    public DataSourceFactory get() {
        return provideLocalRepository(this.module, (Context)this.contextProvider.get(), (AppSettings)this.cryptoConfigProvider.get());
    }
}
