/*
 * Builds ConnectionManager instances for Dagger from two providers. create only wraps the
 * providers and resolves nothing. Each get call asks both providers for a value and passes the
 * results to newInstance, which calls the constructor with the legacy checker first.
 */
package eu.ixnerex.brasterandroid.model.connection;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.network2.IxnerexConnectionChecker;

import javax.inject.Provider;

public final class ConnectionManagerFactory implements Factory<ConnectionManager> {
  private final Provider<IxnerexConnectionChecker> legacyManagerProvider;

  private final Provider<QConnectionManager> qManagerProvider;

  public ConnectionManagerFactory(Provider<IxnerexConnectionChecker> legacyManagerProvider,
      Provider<QConnectionManager> qManagerProvider) {
    this.legacyManagerProvider = legacyManagerProvider;
    this.qManagerProvider = qManagerProvider;
  }

  public static ConnectionManagerFactory create(
      Provider<IxnerexConnectionChecker> legacyManagerProvider,
      Provider<QConnectionManager> qManagerProvider) {
    return new ConnectionManagerFactory(legacyManagerProvider, qManagerProvider);
  }

  /**
   * Builds a manager directly from ready objects without any providers; get delegates here.
   */
  public static ConnectionManager newInstance(IxnerexConnectionChecker legacyManager,
      QConnectionManager qManager) {
    return new ConnectionManager(legacyManager, qManager);
  }

  @Override
  public ConnectionManager get() {
    return newInstance(legacyManagerProvider.get(), qManagerProvider.get());
  }
}
