/*
 * Runs the login flows as RxJava observables: a server login with credentials, an offline login
 * against a stored password hash, and session restore and refresh using a saved refresh token.
 * Server responses become AuthenticationData saved in the credentials store. The refresh token,
 * the password hash and the last username are each kept in their own store so that later offline
 * checks can use them. Unit authorities decoded from a response are held in a field until
 * applyUnitAuthorities pushes them to the repository. restoreSession does this itself, but after
 * loginFromServer the caller must do it, and HTTP failures reach subscribers wrapped in
 * SessionWrapperException.
 */
package eu.ixnerex.brasterandroid.agreement

import eu.ixnerex.brasterandroid.model.AuthService
import eu.ixnerex.brasterandroid.model.AuthenticationResponse
import eu.ixnerex.brasterandroid.crypto.Sha256Hasher
import eu.ixnerex.brasterandroid.auth.AuthenticationData
import eu.ixnerex.brasterandroid.auth.CredentialsStore
import eu.ixnerex.brasterandroid.auth.PasswordStorage
import eu.ixnerex.brasterandroid.auth.RefreshToken
import eu.ixnerex.brasterandroid.auth.RefreshTokenStore
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepository
import eu.ixnerex.brasterandroid.util.log.LogUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Locale
import retrofit2.HttpException

/**
 * Responsible for obtaining and storing authentication data.
 */

internal open class LoginManager(
        private val authenticationService: AuthService,
        private val authenticationDataStorage: CredentialsStore,
        private val recentLoginRepository: RecentLoginRepository,
        private val refreshAuthenticationDataRepository: RefreshTokenStore,
        private val passwordHashStorage: PasswordStorage,
        private val unitAuthoritiesRepository: UserUnitAuthoritiesRepository,
        private val decompresser: AuthorityBitSetDecoder,
        private val sha256: Sha256Hasher,
        private val scheduler: Scheduler) {

    /**
     * Assigned only inside loginFromServer and restoreSession once a server response arrives;
     * reading it earlier, as applyUnitAuthorities does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var unitAuthorities: Map<String, List<Int>>

    /**
     * @return `Observable` with `true` on successful login, error otherwise
     */
    open fun loginCached(username: String, password: String): Observable<Boolean> {
        // The recent login is read once, when this method is called, not at subscription. A wrong
        // username or password hash filters out the single item, so switchIfEmpty turns any
        // mismatch into ExpiredSessionException. On success the same hash is saved again.
        return Observable.just(recentLoginRepository.login)

                .filter { it == username }
                .map { passwordHashStorage.passwordHash }
                .filter { it == sha256.hash(password) }

                .doOnNext { passwordHashStorage.savePasswordHash(sha256.hash(password)) }

                .switchIfEmpty(Observable.error(ExpiredSessionException()))

                .map { true }
    }
    /**
     * Method finishes with successful flow:
     * [1] retrieves any previously used authentication data from the [authenticationDataStorage],
     * [2] creates [RefreshToken] object from this authentication data, stores it into the
     *     [refreshAuthenticationDataRepository] and emits `true`
     *
     * @return `Observable` with `true` on successful authentication restore, error otherwise
     */
    open fun restoreAuthentication(): Observable<Boolean> {
        // If the store emits no authentication data, nothing is saved and the observable completes
        // without emitting true.
        return authenticationDataStorage.loadAuthenticationData() // [1]
                .doOnNext {
                    // Only the refresh token and server URL are kept; the access token is dropped.
                    refreshAuthenticationDataRepository.save( // [2]
                            RefreshToken.FACTORY.create(it.refreshToken, it.serverUrl)) }

                .map { true } // [2]
    }
    /**
     * Method finishes with successful flow:
     * [1] retrieves any previously used refresh token from the [refreshAuthenticationDataRepository]
     *     and creates [AuthenticationData] by using this refresh token
     * [2] stores created [AuthenticationData] into [authenticationDataStorage]
     *
     * @return `Observable` with `true` on successful authentication, error otherwise
     */
    open fun refreshAuthentication(): Observable<Boolean> {
        // For each refresh token emitted, AuthenticationData is saved with a null access token, so
        // the credentials store then holds only the refresh token and server URL.
        return refreshAuthenticationDataRepository.observe()
                .map { // [1]
                    AuthenticationData(
                            null,
                            it.refreshToken,
                            it.serverUrl) }
                .flatMap { authenticationDataStorage.saveAuthenticationData(it) } // [2]
                .map { true }
    }

    /**
     * Precondition: a loginFromServer or restoreSession response must already have set
     * unitAuthorities.
     */
    open fun applyUnitAuthorities() {
        unitAuthoritiesRepository.setUnitAuthorities(unitAuthorities)
    }

    /**
     * Removes any authentication data and the recent login from the application.
     */
    open fun logout() {
        // Also clears the password hash, so isRecentLogin returns false afterwards and loginCached
        // fails with ExpiredSessionException.
        clearAuthentication()
        refreshAuthenticationDataRepository.clear()
        recentLoginRepository.clearLogin()
    }

    /**
     * Logs in with credentials.
     *
     * Method finishes with successful flow:
     * [1] sends authentication request to the server and gets authentication data,
     * [2] stores password hash in [passwordHashStorage] for later use in [loginCached],
     * [3] stores login info in [RecentLoginRepository] for later use in [loginCached],
     * [4] stores authentication data in persistent storage.
     *
     * @return `Observable` with `true` on successful authentication, error otherwise
     */
    open fun loginFromServer(username: String, password: String): Observable<Boolean> {
        // Unit authorities are decoded first but not applied here. The password hash and username
        // are stored only after the credentials store emits, so a failed save keeps the previous
        // offline login. Any error, including a decoding failure, passes through
        // toAuthenticationError.
        return requestAuthentication(password, username) // [1]
                .doOnNext { unitAuthorities = decompresser.decodeAuthorities(it.authorities, it.maxUnitId, it.unitAuthorities) }
                .map { AuthenticationData(it.accessToken, it.refreshToken, it.serverUrl) }

                .flatMap { authenticationDataStorage.saveAuthenticationData(it) } // [4]
                .doOnNext { passwordHashStorage.savePasswordHash(sha256.hash(password)) } // [2]
                .doOnNext { recentLoginRepository.saveLogin(username) } // [3]
                .onErrorResumeNext(::toAuthenticationError)
                .map { true }
    }

    /**
     * Sends the lowercased SHA-256 hash of [username] together with [password].
     */
    private fun requestAuthentication(password: String, username: String): Observable<AuthenticationResponse> {
        // The username is sent as its SHA-256 hash lowercased in the default locale, with
        // "password" as the grant type; the password is sent as given.
        return authenticationService
                .authenticate(
                        sha256.hash(username).toLowerCase(Locale.getDefault()),
                        password,
                        "password"
                )
                .doOnNext { LogUtils.Companion.logDebug("Received authentication response") }
                .subscribeOn(scheduler)
    }

    /**
     * Tries to restore authenticated session based on any previously saved refresh token.
     *
     * Method finishes with successful flow:
     * [1] restores refresh token from previously stored [AuthenticationData] object,
     *     in case it is not available, token is resolved from [refreshAuthenticationDataRepository]
     * [2] refresh token is persisted in [refreshAuthenticationDataRepository]
     * [3] sends refresh token request to the server and gets new authentication data,
     * [4] populates unit authorities and apply these authorities to [UserUnitAuthoritiesRepository],
     * [5] stores received authentication data in persistent storage.
     *
     * On error the stored authentication data and refresh token are cleared.
     *
     * @return `Observable` with `true` on successful session refresh, error otherwise
     */
    open fun restoreSession(): Observable<Boolean> {
        // Saved authentication data is tried first, and the refresh token store is used only when
        // that data is empty. subscribeOn below moves the subscription of this whole upstream
        // chain onto the scheduler, loading included.
        return authenticationDataStorage.loadAuthenticationData()
                .map { it.refreshToken } // [1]

                .switchIfEmpty(refreshAuthenticationDataRepository.observe().map { it.refreshToken })
                .flatMap {
                    // Exchanges the token with "refresh_token" as the grant type; the response
                    // carries new tokens and encoded authorities.
                    authenticationService.refreshToken(it, "refresh_token") } // [3]
                .subscribeOn(scheduler)
                .doOnNext { unitAuthorities = decompresser.decodeAuthorities(it.authorities, it.maxUnitId, it.unitAuthorities) } // [4]
                .doOnNext { applyUnitAuthorities() }
                .map { AuthenticationData(it.accessToken, it.refreshToken, it.serverUrl) }
                .flatMap { authenticationDataStorage.saveAuthenticationData(it) } // [5]

                .doOnNext { // [2]
                    // The new refresh token is persisted only after the full authentication data
                    // has been saved successfully.
                    refreshAuthenticationDataRepository.save(
                            RefreshToken.FACTORY.create(it.refreshToken, it.serverUrl)) }

                .doOnError {
                    // Errors from any earlier step (loading, the network call, decoding or saving)
                    // clear both stores, so the next restoreSession has no token to fall back on.
                    authenticationDataStorage.clearAuthenticationData()
                    refreshAuthenticationDataRepository.clear()
                }
                .onErrorResumeNext(::toAuthenticationError)
                .map { true }
    }

    /**
     * Used for checking if this user has recently logged.
     * 1. Checks if username parameter represents user who was recently logged to the application.
     * 2. Checks if password was previously saved to this application.
     *
     * @return `Observable` with `boolean` - `true` if recent login check passed,
     * `false` otherwise
     */

    open fun isRecentLogin(username: String): Observable<Boolean> {
        // Emits true only when the username matches and any password hash is stored; unlike
        // loginCached, it never checks a password.
        return Observable.just(recentLoginRepository.login)
                .map { it == username } // [1]
                .map { it && passwordHashStorage.passwordHash != null } // [2]
    }

    /**
     * Returns an error-only observable typed to fit onErrorResumeNext before map { true };
     * non-HTTP errors pass through unchanged.
     */
    private fun toAuthenticationError(e: Throwable): Observable<out AuthenticationData> {
        val error = when (e) {
            is HttpException -> SessionWrapperException(e)
            else -> e
        }
        return Observable.error(error)
    }

    /**
     * Leaves the refresh token and the recent login in place, unlike logout.
     */
    open fun clearAuthentication() {
        authenticationDataStorage.clearAuthenticationData()
        passwordHashStorage.clearPassword()
    }
}
