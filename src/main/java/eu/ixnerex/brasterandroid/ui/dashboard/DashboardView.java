/*
 * Defines what the dashboard presenter can ask of its screen: swap drawer and content fragments,
 * show license notices, and step through the send-log flow from confirmation through progress to a
 * success or failure message. DefaultImpls holds the static helper that fills in default arguments
 * for showContentFragment.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import androidx.fragment.app.Fragment;

import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

public interface DashboardView extends MobileDataView {
    void attachDrawerFragment(DashboardDrawerFragment drawerFragment);

    void showContentFragment(Fragment fragment, boolean animate, boolean forwardAnimation);

    void showLogFailure();

    void showLogSuccess();

    void showNotices();

    void showSendLogDialog();

    void showSendingLog();

    final class DefaultImpls {
        // Applies the Kotlin defaults: animate = false, forwardAnimation = true
        public static void showContentFragment$default(DashboardView view, Fragment fragment, boolean animate, boolean forwardAnimation, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showContentFragment");
            }
            // Bit 2 covers animate and bit 4 covers forwardAnimation. For example, mask 6 yields
            // showContentFragment(fragment, false, true) whatever flags were passed, while mask 0
            // passes both through unchanged.
            view.showContentFragment(fragment, (mask & 2) != 0 ? false : animate, (mask & 4) != 0 ? true : forwardAnimation);
        }
    }
}
