/*
 * Null-safe status check on an OkHttp Response.
 */
package eu.ixnerex.brasterandroid.network;

import okhttp3.Response;

public final class ResponseCodesKt {

    public static final boolean hasStatusCode(Response $this$hasStatusCode, int code) {
        // A null response yields false; a response whose code() is 401, checked against 401,
        // yields true.
        return $this$hasStatusCode != null && $this$hasStatusCode.code() == code;
    }
}
