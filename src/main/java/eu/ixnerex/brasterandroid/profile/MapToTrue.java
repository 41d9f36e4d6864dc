/*
 * Maps a fetched UserProfile to true so the sync chain emits Boolean. It runs after the profile
 * was saved, so a true there means the save returned.
 */
package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class MapToTrue<T, R> implements Function<T, R> {
    public static final MapToTrue INSTANCE;

    public final boolean toTrue(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    static {
        MapToTrue<Object, Object> instance = new MapToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object apply(Object t) {
        // Any input that is not a UserProfile fails on this cast.
        return toTrue((UserProfile) t);
    }
}
