/*
 * Filter predicate that passes only Boolean true values, so ProfileSynchronizer continues only
 * when authorization is granted.
 */
package eu.ixnerex.brasterandroid.profile;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TruePredicate<T> implements Predicate {
    public static final TruePredicate INSTANCE;

    public final Boolean passThrough(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }

    static {
        TruePredicate<Object> instance = new TruePredicate<Object>();
        INSTANCE = instance;
    }

    @Override
    public boolean test(Object t) {
        Boolean value = (Boolean) t;
        // Called only for its null check, which throws on null. Its return value is not used.
        passThrough(value);
        return value;
    }
}
