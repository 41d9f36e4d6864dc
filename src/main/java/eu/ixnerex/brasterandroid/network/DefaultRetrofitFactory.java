/*
 * Supplies the default Retrofit instance to a Dagger graph. get() resolves a client, an
 * Environment and a Gson, then delegates to NetworkModule.provideDefaultRetrofit. That method
 * builds the same setup as the other Retrofit methods, so which client this factory is wired to is
 * the only thing that sets it apart. Each get() produces a fresh Retrofit.
 */
package eu.ixnerex.brasterandroid.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import eu.ixnerex.brasterandroid.network.environment.Environment;

public final class DefaultRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okClientProvider;

    private final Provider<Environment> endpointDefinitionProvider;

    private final Provider<Gson> gsonProvider;

    public DefaultRetrofitFactory(NetworkModule module, Provider<OkHttpClient> provider, Provider<Environment> provider2, Provider<Gson> provider3) {
        this.module = module;
        this.okClientProvider = provider;
        this.endpointDefinitionProvider = provider2;
        this.gsonProvider = provider3;
    }

    public static DefaultRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> provider, Provider<Environment> provider2, Provider<Gson> provider3) {
        return new DefaultRetrofitFactory(module, provider, provider2, provider3);
    }

    /**
     * Static path that skips the providers; a null module result raises a NullPointerException
     * through checkNotNull.
     */
    public static Retrofit provideDefaultRetrofit(NetworkModule instance, OkHttpClient provider, Environment provider2, Gson provider3) {
        Retrofit result = instance.provideDefaultRetrofit(provider, provider2, provider3);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public Retrofit get() {
        // The providers are queried anew on each call, so a changed binding upstream is picked up
        // by the next get().
        return provideDefaultRetrofit(this.module, this.okClientProvider.get(), this.endpointDefinitionProvider.get(), this.gsonProvider.get());
    }
}
