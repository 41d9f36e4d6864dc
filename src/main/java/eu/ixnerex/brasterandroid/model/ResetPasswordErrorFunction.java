/*
 * Singleton one-argument function that wraps a server error message in a NoSuchUserException;
 * PasswordResetServiceWrapper passes it to handleNetworkError for 400 responses to resetPassword.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ResetPasswordErrorFunction extends Lambda<NoSuchUserException> implements Function1<String, NoSuchUserException> {
    public static final ResetPasswordErrorFunction INSTANCE;

    @Override
    public final NoSuchUserException invoke(String it) {
        return new NoSuchUserException(it);
    }

    ResetPasswordErrorFunction() {
        super(1);
    }

    static {
        ResetPasswordErrorFunction instance = new ResetPasswordErrorFunction();
        INSTANCE = instance;
    }
}
