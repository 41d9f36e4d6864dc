/*
 * Immutable pairing of an OkHttp base URL with the HTTP logging level; both are fixed at
 * construction and exposed only through final getters.
 */
package eu.ixnerex.brasterandroid.network.environment;

import okhttp3.HttpUrl;
import okhttp3.logging.HttpLoggingInterceptor;

public class Environment {

    private final HttpUrl baseUrl;
    private final HttpLoggingInterceptor.Level logLevel;

    public Environment(HttpUrl baseUrl, HttpLoggingInterceptor.Level logLevel) {
        this.baseUrl = baseUrl;
        this.logLevel = logLevel;
    }

    public final HttpUrl getBaseUrl() {
        return this.baseUrl;
    }

    public final HttpLoggingInterceptor.Level getLogLevel() {
        return this.logLevel;
    }
}
