/*
 * Dagger member-injection helper that puts the mobile-data dialog factory into a BaseActivity's
 * public field.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;

public final class BaseActivityInjector<T extends BaseMobileDataPresenter<?>> {
    /**
     * Plain field assignment with no null check, so injecting null leaves the activity's retry
     * methods and onPause throwing.
     */
    public static <T extends BaseMobileDataPresenter<?>> void injectMobileDataDialogFactory(BaseActivity<T> baseActivity, MobileDataDialogs mobileDataDialogs) {
        baseActivity.mobileDataDialogFactory = mobileDataDialogs;
    }
}
