package eu.ixnerex.brasterandroid.r.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;

public final class ResponseBodyKt {
    // Returns a new body backed by a copy of the buffered content, so the original stays readable.
    public static final ResponseBody cloneBody(ResponseBody responseBody) {
        // The whole content is read into the source's buffer before it is copied. The new body keeps
        // the original content type and declared length.
        try {
            responseBody.source().request(Long.MAX_VALUE);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Buffer cloned = responseBody.source()
                .getBuffer()
                .clone();

        return ResponseBody.Companion
                .create(cloned, responseBody.contentType(), responseBody.contentLength());
    }
}
