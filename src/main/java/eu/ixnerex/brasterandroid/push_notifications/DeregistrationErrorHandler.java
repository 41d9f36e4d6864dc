package eu.ixnerex.brasterandroid.push_notifications;

import h.b.i0.o;
import h.b.q;
import h.b.v;

import j.f0.d.k_2;

import okhttp3.ResponseBody;

/**
 * Logs a deregistration error and completes with an empty stream, so callers of unregister never
 * get an error.
 */
final class DeregistrationErrorHandler<T, R> implements o<Throwable, v<? extends ResponseBody>> {
    public static final DeregistrationErrorHandler instance = new DeregistrationErrorHandler();

    DeregistrationErrorHandler() {
    }

    @Override
    public final q<ResponseBody> a(Throwable th) {
        k_2.b(th, "error");
        n.a.a.d(th, "Push deregistration failed.");
        return q.empty();
    }
}
