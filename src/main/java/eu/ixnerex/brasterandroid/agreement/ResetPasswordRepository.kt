/*
 * Requests a password reset for an email address. It first hashes the email with SHA-256 and
 * lowercases the hash, then asks for the local server matching that hash and stores the returned
 * URL. Only after that lookup emits does it send the reset request. HTTP failures and unknown
 * users become false rather than errors, and the stored URL is cleared however the stream ends.
 */
package eu.ixnerex.brasterandroid.agreement

import eu.ixnerex.brasterandroid.crypto.Sha256Hasher
import eu.ixnerex.brasterandroid.model.LocalServerApi
import eu.ixnerex.brasterandroid.model.LocalUrl
import eu.ixnerex.brasterandroid.model.NoSuchUserException
import eu.ixnerex.brasterandroid.model.PasswordResetApi
import eu.ixnerex.brasterandroid.model.ResetPasswordRequest
import eu.ixnerex.brasterandroid.session2.localserver.LocalServerUrlStore

import io.reactivex.Observable
import io.reactivex.Scheduler

import retrofit2.HttpException

import java.util.Locale

class ResetPasswordRepository(
        private val resetPasswordService: PasswordResetApi,
        private val localServerUrlService: LocalServerApi,
        private val localServerUrlStorage: LocalServerUrlStore,
        private val sha256: Sha256Hasher,
        private val scheduler: Scheduler) {

    fun resetPassword(email: String): Observable<Boolean> {
        // onErrorResumeNext sits after map, so it catches failures from both the lookup and the
        // reset call. doFinally clears the URL on completion, error or disposal.
        return getLocalUrl(email)
                .observeOn(scheduler)
                .flatMap { resetPasswordService.resetPassword(ResetPasswordRequest(email)) }
                .doOnNext{ timber.log.Timber.d("Received resetPassword response ${it}") }
                .subscribeOn(scheduler)
                .map { true }
                .onErrorResumeNext { e: Throwable -> handleError(e) }
                .doFinally { localServerUrlStorage.clearUrl() }
    }

    /**
     * Any HTTP error status yields false, like an unknown user. Other throwables, such as network
     * IOExceptions, propagate to the subscriber.
     */
    private fun handleError(e: Throwable): Observable<Boolean> = Observable.defer {
        when(e) {
            is HttpException -> Observable.just(false)
            is NoSuchUserException -> Observable.just(false)
            else -> Observable.error(e)
        }
    }

    private fun getLocalUrl(email: String): Observable<LocalUrl> {
        // Locale.ENGLISH keeps the lowercase hash independent of the device locale, which matters
        // in locales such as Turkish.
        return sha256
                .hash(email)
                .toLowerCase(Locale.ENGLISH)
                .let { localServerUrlService.getLocalServer(it) }
                .observeOn(scheduler)
                .doOnNext { localServerUrlStorage.setUrl(it.localServerUrl) }
                .subscribeOn(scheduler)
    }
}
