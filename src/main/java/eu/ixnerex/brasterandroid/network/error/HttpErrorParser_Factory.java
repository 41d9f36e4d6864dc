/*
 * Dagger factory that builds a new HttpErrorParser on every get(), taking the Gson instance from
 * its provider at that moment; newInstance builds one directly from a Gson already at hand.
 */
package eu.ixnerex.brasterandroid.network.error;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpErrorParser_Factory implements Factory<HttpErrorParser> {

    private final Provider<Gson> gsonProvider;

    public HttpErrorParser_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static HttpErrorParser_Factory create(Provider<Gson> gsonProvider) {
        return new HttpErrorParser_Factory(gsonProvider);
    }

    public static HttpErrorParser newInstance(Gson gson) {
        return new HttpErrorParser(gson);
    }

    @Override
    public HttpErrorParser get() {
        return newInstance(gsonProvider.get());
    }

}
