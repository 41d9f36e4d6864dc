package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;

import h.b.i0.o;
import h.b.q;
import h.b.v;

import j.f0.d.k_2;

/**
 * Logs a registration error and replaces it with an empty stream, so the chain completes.
 */
final class RegistrationErrorHandler<T, R> implements o<Throwable, v<? extends GcmDeviceResponse>> {
    public static final RegistrationErrorHandler instance = new RegistrationErrorHandler();

    RegistrationErrorHandler() {
    }

    @Override
    public final q<GcmDeviceResponse> a(Throwable th) {
        k_2.b(th, "error");
        n.a.a.d(th, "Push registration failed.");
        return q.empty();
    }
}
