/*
 * Writes the presenter straight into the fragment's field; the fragment's presenter checks throw
 * until this has run.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.settings;

import dagger.MembersInjector;

public final class SettingsFragmentInjector {
    public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
