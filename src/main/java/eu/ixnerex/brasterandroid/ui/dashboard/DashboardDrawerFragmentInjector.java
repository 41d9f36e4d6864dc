/*
 * Writes the presenter and dialog helper straight into the fragment's fields. The presenter must
 * be set before the fragment calls createPresenter.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class DashboardDrawerFragmentInjector {
    public static void injectPresenter(DashboardDrawerFragment target, DashboardPresenter2 presenter) {
        target.presenter = presenter;
    }

    public static void injectDialogHelper(DashboardDrawerFragment target, DialogFactory dialogHelper) {
        target.dialogHelper = dialogHelper;
    }
}
