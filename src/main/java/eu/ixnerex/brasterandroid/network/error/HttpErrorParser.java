package eu.ixnerex.brasterandroid.network.error;

import e.c.b.Gson;
import e.c.b.t;

import eu.ixnerex.brasterandroid.r.network.ResponseBodyKt;

import j.f0.d.Intrinsics;
import j.z.CollectionsKt;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public final class HttpErrorParser {

    private final Gson gson;

    public HttpErrorParser(Gson gson) {
        this.gson = gson;
    }

    /**
     * Never returns null; a null body gives an empty list.
     */
    public final List<HttpError> parse(ResponseBody responseBody) {
        List<HttpError> errors;
        if (responseBody == null) {
            errors = CollectionsKt.a();
        } else {
            try {
                Type type = (new ErrorListType()).b();
                Intrinsics.a(type, "object : TypeToken<List<HttpError>>() {}.type");
                Type listType = type;
                // Parses from a clone so the original body can still be read later.
                errors = (List)this.gson.a(ResponseBodyKt.cloneBody(responseBody).charStream(), listType);
                return errors;
            } catch (t e) {
                // The body holds a single error object instead of a list.
                errors = CollectionsKt.a(this.gson.a(ResponseBodyKt.cloneBody(responseBody).charStream(), HttpError.class));
            }
        }

        return errors;
    }

}
