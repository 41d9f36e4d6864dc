package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.domain.model.UserProfile;

import h.b.l_2;

/**
 * Storage for the one stored user profile.
 */
public interface UserProfileRepository {
    /**
     * Emits nothing when no profile is stored.
     */
    l_2<UserProfile> load();
    void save(UserProfile userProfile);
    void clear();
}
