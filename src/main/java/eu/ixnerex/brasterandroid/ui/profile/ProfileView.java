/*
 * Contract the profile presenter calls to display the profile fields and the login e-mail.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

public interface ProfileView extends MobileDataView {
    void showEmail(String str);

    void showProfile(UserProfile userProfile);
}
