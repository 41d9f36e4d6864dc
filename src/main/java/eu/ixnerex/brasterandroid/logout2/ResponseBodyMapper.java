/*
 * Maps any revoke response body to true, so a successful request yields true whatever the body
 * contains. The raw apply casts its input to ResponseBody.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

final class ResponseBodyMapper<T, R> implements Function<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    ResponseBodyMapper() {
    }

    @Override
    public Object apply(Object o1) {
        return alwaysTrue((ResponseBody) o1);
    }

    public final boolean alwaysTrue(ResponseBody it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
