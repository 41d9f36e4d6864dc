/*
 * Logs a failed registration with its throwable and the SSID given at construction, which is the
 * SSID before "BRA-" is stripped.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class RegisterErrorLogger implements Consumer<Throwable> {
    final String deviceSsid;

    @Override
    public final void accept(Throwable th) {
        Timber.d(th, "Unable to register device " + this.deviceSsid, new Object[0]);
    }

    RegisterErrorLogger(String str) {
        this.deviceSsid = str;
    }
}
