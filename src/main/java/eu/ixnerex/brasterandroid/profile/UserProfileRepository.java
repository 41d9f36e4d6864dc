/*
 * Declares loading, saving and clearing of the user profile; load returns a Maybe that can
 * complete empty.
 */
package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.Maybe;

public interface UserProfileRepository {
    Maybe<UserProfile> load();
    void save(UserProfile userProfile);
    void clear();
}
