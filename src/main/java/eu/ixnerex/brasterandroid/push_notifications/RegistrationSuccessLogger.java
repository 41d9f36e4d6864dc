package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;

import h.b.i0.g_2;

/**
 * Logs each successful registration response.
 */
final class RegistrationSuccessLogger<T> implements g_2<GcmDeviceResponse> {
    public static final RegistrationSuccessLogger instance = new RegistrationSuccessLogger();

    RegistrationSuccessLogger() {
    }

    @Override
    public final void a(GcmDeviceResponse gcmDeviceResponse) {
        n.a.a.a("Registered push " + gcmDeviceResponse, new Object[0]);
    }
}
