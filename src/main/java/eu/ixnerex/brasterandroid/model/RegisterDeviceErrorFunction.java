/*
 * Singleton one-argument function that wraps a server error message in an
 * InvalidAccessTokenException; PushNotificationServiceWrapper passes it to handleNetworkError for
 * 401 failures of registerDevice.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RegisterDeviceErrorFunction extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final RegisterDeviceErrorFunction INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    RegisterDeviceErrorFunction() {
        // Arity one, matching the single String parameter of invoke.
        super(1);
    }

    static {
        RegisterDeviceErrorFunction instance = new RegisterDeviceErrorFunction();
        INSTANCE = instance;
    }
}
