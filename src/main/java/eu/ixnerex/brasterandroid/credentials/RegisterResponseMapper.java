/*
 * Maps any registration response body to true and ignores its content, so failure is signalled
 * only by a stream error.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class RegisterResponseMapper implements Function<ResponseBody, Boolean> {
    public static final RegisterResponseMapper instance = new RegisterResponseMapper();

    RegisterResponseMapper() {
    }

    @Override
    public final Boolean apply(ResponseBody responseBody) {
        return true;
    }
}
