/*
 * Dagger factory that builds a new DashboardNavigator per get; its activity field is left for
 * ActivityInjector to set.
 */
package eu.ixnerex.brasterandroid.ui.login;

import dagger.internal.Factory;

public final class ScreenModelFactory implements Factory<DashboardNavigator> {
    public static DashboardNavigator create() {
        return new DashboardNavigator();
    }

    @Override
    public DashboardNavigator get() {
        return create();
    }
}
