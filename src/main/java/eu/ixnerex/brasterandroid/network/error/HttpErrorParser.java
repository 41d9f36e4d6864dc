/*
 * Turns an error response body into a list of HttpError. It first reads the body as a JSON array,
 * then as a single object, and falls back to an empty list.
 */
package eu.ixnerex.brasterandroid.network.error;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import eu.ixnerex.brasterandroid.r.network.ResponseBodyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public final class HttpErrorParser {

    private final Gson gson;

    public HttpErrorParser(Gson gson) {
        this.gson = gson;
    }

    public final List<HttpError> parse(ResponseBody responseBody) {
        List<HttpError> errors;
        // A null body yields an empty list without calling Gson.
        if (responseBody == null) {
            errors = CollectionsKt.emptyList();
        } else {
            try {
                Type type = (new ErrorListType()).getType();
                Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<List<HttpError>>() {}.type");
                Type listType = type;
                // Each parse attempt opens its own stream through cloneBody, so the fallback below
                // does not reuse the first reader.
                errors = (List)this.gson.fromJson(ResponseBodyKt.cloneBody(responseBody).charStream(), listType);
                // Gson returns null for an empty body, which becomes an empty list here.
                if (errors == null) {
                    errors = CollectionsKt.emptyList();
                }
                return errors;
            } catch (JsonSyntaxException e) {
                // The body holds a single error object instead of a list.
                try {
                    errors = CollectionsKt.listOf(this.gson.fromJson(ResponseBodyKt.cloneBody(responseBody).charStream(), HttpError.class));
                } catch (JsonSyntaxException e2) {
                    // A body matching neither shape gives an empty list; other exceptions, such as
                    // JsonIOException, still propagate to the caller.
                    errors = CollectionsKt.emptyList();
                }
            }
        }

        return errors;
    }

}
