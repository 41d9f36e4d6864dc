/*
 * Pulls the stored device SSID out of a SelectedIxnerex row for observeSsid.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SsidMapper<T, R> implements Function {
    public static final SsidMapper INSTANCE;

    public final String toSsid(SelectedIxnerex it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // For a SelectedIxnerexRecord this reads through its entity proxy. RxJava's map fails with
        // NullPointerException if the function returns null.
        return it.getDeviceSsid();
    }

    static {
        SsidMapper<Object, Object> instance = new SsidMapper<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t) {
        return toSsid((SelectedIxnerex) t);
    }
}
