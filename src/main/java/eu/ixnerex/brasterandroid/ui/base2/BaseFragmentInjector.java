/*
 * Dagger member-injection helper that puts the mobile-data dialog factory into a BaseFragment's
 * public field.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.mobiledata.MobileDataDialogs;

public final class BaseFragmentInjector<T extends BaseMobileDataPresenter<?>> {
    /**
     * Plain field assignment with no null check, so injecting null leaves the fragment's retry
     * methods and onPause throwing.
     */
    public static <T extends BaseMobileDataPresenter<?>> void injectMobileDataDialogFactory(BaseFragment<T> baseFragment, MobileDataDialogs mobileDataDialogs) {
        baseFragment.mobileDataDialogFactory = mobileDataDialogs;
    }
}
