/*
 * Singleton one-argument function that wraps a server error message in an
 * InvalidAccessTokenException; ProfileAndKeyServiceWrapper passes it to handleNetworkError for 401
 * failures of getAuthData.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AuthDataErrorFunction extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final AuthDataErrorFunction INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    AuthDataErrorFunction() {
        super(1);
    }

    static {
        AuthDataErrorFunction instance = new AuthDataErrorFunction();
        INSTANCE = instance;
    }
}
