/*
 * Maps any user profile to true and drops its content. getUserProfileStatus uses the shared
 * INSTANCE to signal a successful load.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;

final class ConstantTrueMapper implements Function<UserProfile, Boolean> {

    public static final ConstantTrueMapper INSTANCE = new ConstantTrueMapper();

    @Override
    public final Boolean apply(UserProfile it) {
        return true;
    }
}
