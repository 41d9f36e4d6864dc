/*
 * Assigns each of the four injectable DashboardActivity fields from a passed value, one static
 * method per field. Sharing the package gives it access to the protected dialogFactory field. No
 * method checks its argument, so passing null leaves that field null.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.ui.dashboard.licenses.LicenseRegistry;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

import dagger.MembersInjector;

public final class DashboardActivityInjector {
    public static void injectDialogFactory(DashboardActivity instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectNoticesHolder(DashboardActivity instance, LicenseRegistry noticesHolder) {
        instance.noticesHolder = noticesHolder;
    }

    public static void injectPresenter(DashboardActivity instance, MainPresenter<DashboardView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferences(DashboardActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
