/*
 * Singleton one-argument function that wraps a server error message in an
 * InvalidAccessTokenException; PushNotificationServiceWrapper passes it to handleNetworkError for
 * 401 failures of unregisterDevice.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnregisterDeviceErrorFunction extends Lambda<InvalidAccessTokenException> implements Function1<String, InvalidAccessTokenException> {
    public static final UnregisterDeviceErrorFunction INSTANCE;

    @Override
    public final InvalidAccessTokenException invoke(String it) {
        return new InvalidAccessTokenException(it);
    }

    UnregisterDeviceErrorFunction() {
        // Arity one, matching the single String parameter of invoke.
        super(1);
    }

    static {
        UnregisterDeviceErrorFunction instance = new UnregisterDeviceErrorFunction();
        INSTANCE = instance;
    }
}
