/*
 * Builds LoginManager instances for dependency injection. It holds one Provider per constructor
 * argument. On each get(), it pulls a value from every provider and passes them in a fixed order
 * to the LoginManager constructor.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;
import eu.ixnerex.brasterandroid.auth.PasswordStorage;
import eu.ixnerex.brasterandroid.auth.RefreshTokenStore;
import eu.ixnerex.brasterandroid.crypto.Sha256Hasher;
import eu.ixnerex.brasterandroid.model.AuthService;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepository;

/**
 * Implements dagger.internal.Factory, so get() is the method the injection graph calls; no
 * LoginManager is cached here, and each call builds a new one.
 */
public final class AgreementFactory implements dagger.internal.Factory<LoginManager> {
  private final javax.inject.Provider<AuthService> settingsProvider;

  private final javax.inject.Provider<CredentialsStore> authenticationProvider;

  private final javax.inject.Provider<RecentLoginRepository> recentLoginProvider;

  private final javax.inject.Provider<RefreshTokenStore> timeSyncProvider;

  private final javax.inject.Provider<PasswordStorage> passwordHashProvider;

  private final javax.inject.Provider<UserUnitAuthoritiesRepository> networkProvider;

  private final javax.inject.Provider<AuthorityBitSetDecoder> repositoryProvider;

  private final javax.inject.Provider<Sha256Hasher> securityManagerProvider;

  private final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  /**
   * Only stores the providers and calls none of them; values are fetched when get() runs.
   */
  public AgreementFactory(javax.inject.Provider<AuthService> settingsProvider,
      javax.inject.Provider<CredentialsStore> authenticationProvider,
      javax.inject.Provider<RecentLoginRepository> recentLoginProvider,
      javax.inject.Provider<RefreshTokenStore> timeSyncProvider,
      javax.inject.Provider<PasswordStorage> passwordHashProvider,
      javax.inject.Provider<UserUnitAuthoritiesRepository> networkProvider,
      javax.inject.Provider<AuthorityBitSetDecoder> repositoryProvider,
      javax.inject.Provider<Sha256Hasher> securityManagerProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.settingsProvider = settingsProvider;
    this.authenticationProvider = authenticationProvider;
    this.recentLoginProvider = recentLoginProvider;
    this.timeSyncProvider = timeSyncProvider;
    this.passwordHashProvider = passwordHashProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginManager get() {
    // Each call invokes all nine providers. Whether two LoginManager instances share a dependency
    // therefore depends on how each provider scopes the value it returns.
    return newInstance(settingsProvider.get(), authenticationProvider.get(), recentLoginProvider.get(), timeSyncProvider.get(), passwordHashProvider.get(), networkProvider.get(), repositoryProvider.get(), securityManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static creation hook with the same effect as the constructor. Its parameters are forwarded in
   * the same order, so each provider lands in the field that get() reads for the matching
   * LoginManager argument.
   */
  public static AgreementFactory create(javax.inject.Provider<AuthService> settingsProvider,
      javax.inject.Provider<CredentialsStore> authenticationProvider,
      javax.inject.Provider<RecentLoginRepository> recentLoginProvider,
      javax.inject.Provider<RefreshTokenStore> timeSyncProvider,
      javax.inject.Provider<PasswordStorage> passwordHashProvider,
      javax.inject.Provider<UserUnitAuthoritiesRepository> networkProvider,
      javax.inject.Provider<AuthorityBitSetDecoder> repositoryProvider,
      javax.inject.Provider<Sha256Hasher> securityManagerProvider, javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new AgreementFactory(settingsProvider, authenticationProvider, recentLoginProvider, timeSyncProvider, passwordHashProvider, networkProvider, repositoryProvider, securityManagerProvider, schedulerProvider);
  }

  /**
   * Builds a LoginManager directly from ready values, without going through providers. get() uses
   * this method too, so both paths construct LoginManager identically and any change to the
   * constructor's parameters only needs updating here and in get().
   */
  public static LoginManager newInstance(AuthService settings,
      CredentialsStore authentication, RecentLoginRepository recentLogin,
      RefreshTokenStore timeSync, PasswordStorage passwordHash,
      UserUnitAuthoritiesRepository network, AuthorityBitSetDecoder repository,
      Sha256Hasher securityManager, io.reactivex.Scheduler scheduler) {
    return new LoginManager(settings, authentication, recentLogin, timeSync, passwordHash, network, repository, securityManager, scheduler);
  }
}
