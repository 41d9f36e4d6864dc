/*
 * Dagger member-injection helper that stores the Activity in a DashboardNavigator's field.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.app.Activity;

import dagger.MembersInjector;

public final class ActivityInjector {
    public static void injectActivity(DashboardNavigator dashboardNavigator, Activity activity) {
        dashboardNavigator.activity = activity;
    }
}
