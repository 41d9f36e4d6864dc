/*
 * Builds QConnectionManager instances for Dagger, holding one provider for each of its four
 * dependencies. These are the mobile data limit service, ConnectivityManager, WifiManager and the
 * app settings. create wraps the providers without resolving them. Each get call asks all four
 * providers for a value and hands the results to newInstance, which calls the constructor in the
 * same order.
 */
package eu.ixnerex.brasterandroid.model.connection;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;

import javax.inject.Provider;

public final class QConnectionManagerFactory implements Factory<QConnectionManager> {
  private final Provider<MobileDataLimitService> mobileDataLimitRepositoryProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  /**
   * Supplies the AppSettings from which the manager reads isOfflineExamLimited.
   */
  private final Provider<AppSettings> debugSettingsProvider;

  public QConnectionManagerFactory(
      Provider<MobileDataLimitService> mobileDataLimitRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AppSettings> debugSettingsProvider) {
    this.mobileDataLimitRepositoryProvider = mobileDataLimitRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.debugSettingsProvider = debugSettingsProvider;
  }

  public static QConnectionManagerFactory create(
      Provider<MobileDataLimitService> mobileDataLimitRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AppSettings> debugSettingsProvider) {
    return new QConnectionManagerFactory(mobileDataLimitRepositoryProvider, connectivityManagerProvider, wifiManagerProvider, debugSettingsProvider);
  }

  /**
   * Builds a manager directly from ready objects without any providers. The four parameter types
   * all differ, so swapped arguments fail to compile.
   */
  public static QConnectionManager newInstance(
      MobileDataLimitService mobileDataLimitRepository,
      ConnectivityManager connectivityManager,
      WifiManager wifiManager,
      AppSettings debugSettings) {
    return new QConnectionManager(mobileDataLimitRepository, connectivityManager, wifiManager, debugSettings);
  }

  @Override
  public QConnectionManager get() {
    // Providers are queried in constructor order on every call, and nothing is cached between
    // calls.
    return newInstance(mobileDataLimitRepositoryProvider.get(), connectivityManagerProvider.get(), wifiManagerProvider.get(), debugSettingsProvider.get());
  }
}
