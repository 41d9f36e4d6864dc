package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;

import h.b.i0.o;

/**
 * Reads the profile's examination count for users outside PRO_PREMIUM.
 */
final class ProfileIntMapper<T, R> implements o {
    public static final ProfileIntMapper INSTANCE = new ProfileIntMapper();

    public final int mapToProfileInt(UserProfile it) {
        return it.getExaminationsAvailable();
    }

    @Override
    public Object a(Object value) {
        return this.mapToProfileInt((UserProfile) value);
    }
}
