/*
 * Factory for Gson. Each get() calls GsonModule.createGson, which builds a fresh builder and
 * instance, so repeated get() calls yield separate Gson objects with the same configuration.
 */
package eu.ixnerex.brasterandroid.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson> {
    private final GsonModule module;

    public ProvideGsonFactory(GsonModule gsonModule) {
        this.module = gsonModule;
    }

    public static ProvideGsonFactory create(GsonModule gsonModule) {
        return new ProvideGsonFactory(gsonModule);
    }

    public static Gson provideGson(GsonModule gsonModule) {
        Gson createGson = gsonModule.createGson();
        // A null result throws NullPointerException with the @Provides message instead of being
        // handed to consumers.
        Preconditions.checkNotNull(createGson, "Cannot return null from a non-@Nullable @Provides method");
        return createGson;
    }

    @Override
    public Gson get() {
        return provideGson(this.module);
    }
}
