/*
 * Maps a user profile to whether it has any test examinations available.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

final class HasProfileFilter<T, R> implements Function<T, R> {
    public static final HasProfileFilter INSTANCE = new HasProfileFilter();

    @Override
    public Object apply(Object o1) {
        return hasProfiles((UserProfile)o1);
    }

    public final boolean hasProfiles(UserProfile it) {
        // Compares strictly with zero. For example, a count of 3 gives true and 0 gives false,
        // which ConsumerSendStateMapper then turns into a state.
        return it.getTestExaminationsAvailable() > 0;
    }

    HasProfileFilter() {
    }
}
