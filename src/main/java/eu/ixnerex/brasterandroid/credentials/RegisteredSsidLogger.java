/*
 * Logs a successful registration, once per response body, with the full SSID captured at
 * construction; the body is not read.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import timber.log.Timber;

final class RegisteredSsidLogger implements Consumer<ResponseBody> {
    final String deviceSsid;

    @Override
    public final void accept(ResponseBody responseBody) {
        Timber.d("Registered device for SSID: " + this.deviceSsid, new Object[0]);
    }

    RegisteredSsidLogger(String str) {
        this.deviceSsid = str;
    }
}
