/*
 * Maps any user profile to true, so the profile check depends only on whether a profile is emitted
 * at all.
 */
package eu.ixnerex.brasterandroid.validation3;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

final class AlwaysValidMapper<T, R> implements Function<T, R> {
    public static final AlwaysValidMapper INSTANCE = new AlwaysValidMapper();

    @Override
    public Object apply(Object profile) {
        // The argument is cast to UserProfile before the call, so an object of another type throws
        // ClassCastException.
        return isValid((UserProfile) profile);
    }

    public final boolean isValid(UserProfile it) {
        return true;
    }
}
