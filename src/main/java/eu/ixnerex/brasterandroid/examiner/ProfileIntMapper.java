/*
 * Extracts examinationsAvailable from a user profile; getExaminationCount applies it for every
 * product line except PRO_PREMIUM.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

final class ProfileIntMapper<T, R> implements Function {
    public static final ProfileIntMapper INSTANCE = new ProfileIntMapper();

    public final int mapToProfileInt(UserProfile it) {
        // Returned as int, then boxed by apply before RxJava emits it.
        return it.getExaminationsAvailable();
    }

    @Override
    public Object apply(Object value) {
        return this.mapToProfileInt((UserProfile) value);
    }
}
