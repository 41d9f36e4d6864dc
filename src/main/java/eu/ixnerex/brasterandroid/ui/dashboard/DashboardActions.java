/*
 * Joins the mobile-data view and navigation listener contracts and adds four commands: settings,
 * main screen, logout dialog and unit selection.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;
import eu.ixnerex.brasterandroid.ui.examination.navigation.NavigationListener;

public interface DashboardActions extends MobileDataView, NavigationListener {
    void showSettings();

    void showMainScreen();

    void showLogoutDialog();

    void showUnitSelection();
}
