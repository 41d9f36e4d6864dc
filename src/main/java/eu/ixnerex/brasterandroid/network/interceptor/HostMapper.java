/*
 * Raw RxJava Function whose apply casts its input to AuthenticationData, so input of any other
 * type throws ClassCastException; the stateless INSTANCE is shared.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import eu.ixnerex.brasterandroid.auth.AuthenticationData;

import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

// Maps stored authentication data to the server host without its scheme.
final class HostMapper<T, R> implements Function {

    public final static HostMapper INSTANCE = new HostMapper();

    @Override
    public Object apply(Object value) {
        return stripScheme((AuthenticationData) value);
    }

    public final String stripScheme(AuthenticationData it) {
        // Matching is case-sensitive and replaces every occurrence, not only a leading one.
        return StringsKt.replace(it.getServerUrl(), "https://", "", false);
    }

}
