/*
 * Maps a last-token update response to true whatever its body holds; only a stream error leads to
 * false downstream.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class ResponseBodyToTrueMapper implements Function<ResponseBody, Boolean> {
    public static final ResponseBodyToTrueMapper instance = new ResponseBodyToTrueMapper();

    ResponseBodyToTrueMapper() {
    }

    @Override
    public final Boolean apply(ResponseBody responseBody) {
        return true;
    }
}
