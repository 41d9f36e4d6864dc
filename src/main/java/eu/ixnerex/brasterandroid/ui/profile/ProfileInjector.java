/*
 * Static setters that write an injected presenter and router straight into a ProfileFragment's
 * non-private fields.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class ProfileInjector {
    public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(ProfileFragment instance, DialogFactory router) {
        instance.router = router;
    }
}
