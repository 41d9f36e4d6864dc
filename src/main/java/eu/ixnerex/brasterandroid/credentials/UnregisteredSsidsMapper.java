/*
 * Ignores the delete response and returns the SSID list captured at construction, so
 * flatMapIterable emits every requested SSID for local deletion.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

final class UnregisteredSsidsMapper implements Function<ResponseBody, List<String>> {
    final List<String> devicesSsid;

    @Override
    public final List<String> apply(ResponseBody responseBody) {
        return this.devicesSsid;
    }

    UnregisteredSsidsMapper(List<String> list) {
        this.devicesSsid = list;
    }
}
