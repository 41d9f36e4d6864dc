package eu.ixnerex.brasterandroid.r.network;

import okhttp3.ResponseBody;

import okio.Buffer;

public final class ResponseBodyKt {
    // Returns a new body backed by a copy of the buffered content, so the original stays readable.
    public static final ResponseBody cloneBody(ResponseBody responseBody) {
        // Only content already in the source's buffer is copied. The new body keeps the original
        // content type and declared length.
        Buffer cloned = responseBody.source()
                .getBuffer()
                .clone();

        return ResponseBody.Companion
                .create(cloned, responseBody.contentType(), responseBody.contentLength());
    }
}
