/*
 * Singleton one-argument function that wraps a server error message in an
 * InvalidAccessTokenException; LogoutServiceWrapper hands it to handleNetworkError for 401
 * failures of revokeToken.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogoutErrorFunction extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final LogoutErrorFunction INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    LogoutErrorFunction() {
        super(1);
    }

    static {
        LogoutErrorFunction instance = new LogoutErrorFunction();
        INSTANCE = instance;
    }
}
