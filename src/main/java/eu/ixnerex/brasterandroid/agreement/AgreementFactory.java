package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.auth.CredentialsStore;
import eu.ixnerex.brasterandroid.auth.PasswordStorage;
import eu.ixnerex.brasterandroid.auth.RefreshTokenStore;
import eu.ixnerex.brasterandroid.crypto.Sha256Hasher;
import eu.ixnerex.brasterandroid.model.AuthService;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepository;

/**
 * Builds a LoginManager from nine providers; each get() call pulls a fresh value from every
 * provider, so scoping is decided by the providers, not here.
 */
public final class AgreementFactory implements f.c.b<LoginManager> {
  /**
   * The field names do not match the types they provide; the constructor argument order is what
   * decides which dependency goes where, so keep the order when editing.
   */
  private final i.a.a<AuthService> settingsProvider;

  private final i.a.a<CredentialsStore> authenticationProvider;

  private final i.a.a<RecentLoginRepository> recentLoginProvider;

  private final i.a.a<RefreshTokenStore> timeSyncProvider;

  private final i.a.a<PasswordStorage> passwordHashProvider;

  private final i.a.a<UserUnitAuthoritiesRepository> networkProvider;

  private final i.a.a<AuthorityBitSetDecoder> repositoryProvider;

  private final i.a.a<Sha256Hasher> securityManagerProvider;

  private final i.a.a<h.b.y> schedulerProvider;

  public AgreementFactory(i.a.a<AuthService> settingsProvider,
      i.a.a<CredentialsStore> authenticationProvider,
      i.a.a<RecentLoginRepository> recentLoginProvider,
      i.a.a<RefreshTokenStore> timeSyncProvider,
      i.a.a<PasswordStorage> passwordHashProvider,
      i.a.a<UserUnitAuthoritiesRepository> networkProvider,
      i.a.a<AuthorityBitSetDecoder> repositoryProvider,
      i.a.a<Sha256Hasher> securityManagerProvider, i.a.a<h.b.y> schedulerProvider) {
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
    // Argument order must match the LoginManager constructor exactly; several parameters could be
    // swapped silently if types were ever shared.
    return newInstance(settingsProvider.get(), authenticationProvider.get(), recentLoginProvider.get(), timeSyncProvider.get(), passwordHashProvider.get(), networkProvider.get(), repositoryProvider.get(), securityManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved until get() is
   * called.
   */
  public static AgreementFactory create(i.a.a<AuthService> settingsProvider,
      i.a.a<CredentialsStore> authenticationProvider,
      i.a.a<RecentLoginRepository> recentLoginProvider,
      i.a.a<RefreshTokenStore> timeSyncProvider,
      i.a.a<PasswordStorage> passwordHashProvider,
      i.a.a<UserUnitAuthoritiesRepository> networkProvider,
      i.a.a<AuthorityBitSetDecoder> repositoryProvider,
      i.a.a<Sha256Hasher> securityManagerProvider, i.a.a<h.b.y> schedulerProvider) {
    return new AgreementFactory(settingsProvider, authenticationProvider, recentLoginProvider, timeSyncProvider, passwordHashProvider, networkProvider, repositoryProvider, securityManagerProvider, schedulerProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers, so the same instances can be
   * passed in by hand.
   */
  public static LoginManager newInstance(AuthService settings,
      CredentialsStore authentication, RecentLoginRepository recentLogin,
      RefreshTokenStore timeSync, PasswordStorage passwordHash,
      UserUnitAuthoritiesRepository network, AuthorityBitSetDecoder repository,
      Sha256Hasher securityManager, h.b.y scheduler) {
    return new LoginManager(settings, authentication, recentLogin, timeSync, passwordHash, network, repository, securityManager, scheduler);
  }
}
