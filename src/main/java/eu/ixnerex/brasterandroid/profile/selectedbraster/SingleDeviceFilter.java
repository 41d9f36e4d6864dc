/*
 * Predicate that passes a credentials list only when it holds exactly one entry, which gates
 * automatic device selection.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class SingleDeviceFilter<T> implements Predicate {
    public static final SingleDeviceFilter INSTANCE;

    public final boolean isSingleDevice(List<IxnerexCredentials> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Sizes 0 and 2 both fail, so autoSelectDevice selects nothing when either no device or
        // several devices are stored.
        return it.size() == 1;
    }

    static {
        SingleDeviceFilter<Object> instance = new SingleDeviceFilter<Object>();
        INSTANCE = instance;
    }

    @Override
    public boolean test(Object t) {
        return isSingleDevice((List) t);
    }
}
