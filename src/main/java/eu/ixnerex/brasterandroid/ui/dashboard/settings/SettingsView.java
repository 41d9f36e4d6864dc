/*
 * Lets SettingsPresenter tick or untick the mobile-data switch without knowing the fragment.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.settings;

public interface SettingsView {
	void setSwitchChecked(boolean checked);
}
