/*
 * Contract the drawer presenter drives: show a named profile, reset the drawer items, or close.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;

public interface DashboardView2 extends MobileDataView {
    void showUserProfile(String name, String surname, String productLine);

    void clearProfile();

    void close();
}
