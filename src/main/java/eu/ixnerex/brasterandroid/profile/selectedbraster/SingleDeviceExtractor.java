/*
 * Takes the device credentials out of a list that SingleDeviceFilter has already limited to one
 * entry.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

final class SingleDeviceExtractor<T, R> implements Function {
    public static final SingleDeviceExtractor INSTANCE;

    public final IxnerexCredentials onlyElement(List<IxnerexCredentials> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Kotlin's first throws NoSuchElementException on an empty list; with two entries it
        // returns the one at index 0.
        return CollectionsKt.first(it);
    }

    static {
        SingleDeviceExtractor<Object, Object> instance = new SingleDeviceExtractor<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t) {
        return onlyElement((List) t);
    }
}
