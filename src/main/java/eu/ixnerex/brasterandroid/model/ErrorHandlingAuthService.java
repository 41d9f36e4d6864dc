/*
 * Decorates an AuthService. An authenticate call goes to the wrapped service, and any error runs
 * through two chained onErrorResumeNext stages. Each stage hands the error, the shared
 * HttpErrorParser, a status code and an exception mapper to handleNetworkError. The 401 stage runs
 * first, so the 400 stage receives whatever error leaves it, including one that stage produced
 * itself. refreshToken is forwarded with no error stage.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * {@link AuthService} implementation that converts authentication error responses
 * into domain exceptions.
 *
 * Error conversion is delegated to {@link NetworkErrorHandlerKt#handleNetworkError}.
 */
public final class ErrorHandlingAuthService implements AuthService
{
	private final AuthService service;
	private final HttpErrorParser errorParser;

	public ErrorHandlingAuthService(final AuthService service, final HttpErrorParser errorParser) {
		this.service = service;
		this.errorParser = errorParser;
	}

	@Override
	public Observable<AuthenticationResponse> authenticate(final String username, final String password, final String grantType) {
		// HTTP 401 means an invalid access token, HTTP 400 invalid credentials
		Observable<AuthenticationResponse> observable = this.service.authenticate(username, password, grantType).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AuthenticationResponse>>() {
			@Override
			public final ObservableSource<? extends AuthenticationResponse> apply(Throwable error) {
				// AuthAccessTokenMapper builds an InvalidAccessTokenException from a description
				// string.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingAuthService.getErrorParser(ErrorHandlingAuthService.this), 401, AuthAccessTokenMapper.INSTANCE);
			}
		}).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AuthenticationResponse>>() {
			@Override
			public final ObservableSource<? extends AuthenticationResponse> apply(Throwable error) {
				// InvalidCredentialsMapper builds an InvalidCredentialsException from a
				// description string.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingAuthService.getErrorParser(ErrorHandlingAuthService.this), 400, InvalidCredentialsMapper.INSTANCE);
			}
		});
		return observable;
	}

	@Override
	@FormUrlEncoded
	@POST("oauth/token")
	public Observable<AuthenticationResponse> refreshToken(@Field("refresh_token") final String refreshToken, @Field("grant_type") final String grantType) {
		// Errors from the wrapped service reach the caller unchanged here.
		return this.service.refreshToken(refreshToken, grantType);
	}

	/**
	 * Static accessor that the anonymous handlers call to read the private parser field.
	 */
	public static final HttpErrorParser getErrorParser(final ErrorHandlingAuthService $this) {
		return $this.errorParser;
	}
}
