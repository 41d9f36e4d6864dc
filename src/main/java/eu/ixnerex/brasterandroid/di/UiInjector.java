/*
 * Declares one injection method per fragment class. Each method takes a single fragment instance
 * and returns nothing, so an implementing component can be handed that fragment.
 */
package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.ui.dashboard.SynchronizationFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.DashboardDrawerFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificatesFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.contraindications.ContraindicationsFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsFragment;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;
import eu.ixnerex.brasterandroid.ui.profile.ProfileFragment;

/**
 * Each method has its own name rather than overloading one name, so a call is resolved by name and
 * not by the fragment's static type.
 */
public interface UiInjector {

  void injectDashboardC(SynchronizationFragment synchronizationFragment);

  void injectDashboardK(DashboardDrawerFragment dashboardDrawerFragment);

  void injectDashboardU(CertificatesFragment certificatesFragment);

  void injectContraindications(ContraindicationsFragment contraindicationsFragment);

  void injectManual(ManualFragment manualFragment);

  void injectSettings(SettingsFragment settingsFragment);

  void injectLogin(LoginFragment loginFragment);

  void injectProfile(ProfileFragment profileFragment);
}
