/*
 * Logs the whole list of SSIDs sent for unregistering, with prefixes kept, once per response from
 * the delete request; the body is ignored.
 */
package eu.ixnerex.brasterandroid.credentials;

import java.util.List;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import timber.log.Timber;

final class UnregisterLogger implements Consumer<ResponseBody> {
    final List<String> devicesSsid;

    @Override
    public final void accept(ResponseBody responseBody) {
        Timber.d("Unregistered devices for SSID: " + this.devicesSsid, new Object[0]);
    }

    UnregisterLogger(List<String> list) {
        this.devicesSsid = list;
    }
}
