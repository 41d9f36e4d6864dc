/*
 * Singleton one-argument function that wraps a server error message in an
 * InvalidAccessTokenException; ProfileAndKeyServiceWrapper passes it to handleNetworkError for 401
 * failures of getUserProfile.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserProfileErrorFunction extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final UserProfileErrorFunction INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    UserProfileErrorFunction() {
        // Arity one, for the single String parameter.
        super(1);
    }

    static {
        UserProfileErrorFunction instance = new UserProfileErrorFunction();
        INSTANCE = instance;
    }
}
