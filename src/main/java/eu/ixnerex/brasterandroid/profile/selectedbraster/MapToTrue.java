/*
 * Maps an IxnerexCredentials to true so autoSelectDevice can return a Maybe of Boolean. It applies
 * both to the examiner credentials and to the single stored device.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class MapToTrue<T, R> implements Function<T, R> {
    public static final MapToTrue INSTANCE;

    public final boolean toTrue(IxnerexCredentials it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    static {
        MapToTrue<Object, Object> instance = new MapToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t) {
        // Any input that is not an IxnerexCredentials fails on this cast.
        return toTrue((IxnerexCredentials) t);
    }
}
