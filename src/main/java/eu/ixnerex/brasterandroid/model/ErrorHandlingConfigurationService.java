/*
 * Decorates a CameraConfigurationService so that an error from getCameraConfiguration passes
 * through one onErrorResumeNext stage. That stage hands the error, the shared HttpErrorParser,
 * status 401 and ConfigurationAccessTokenMapper to handleNetworkError. Successful lists pass
 * through the stage untouched.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * {@link CameraConfigurationService} implementation that converts API error responses
 * into domain-specific {@link eu.ixnerex.core.ErrorCodeException}s.
 *
 * Error conversion is delegated to {@link NetworkErrorHandlerKt#handleNetworkError}.
 */
public final class ErrorHandlingConfigurationService implements CameraConfigurationService
{
	private final CameraConfigurationService service;
	private final HttpErrorParser errorParser;

	public ErrorHandlingConfigurationService(final CameraConfigurationService service, final HttpErrorParser errorParser) {
		this.service = service;
		this.errorParser = errorParser;
	}

	@Override
	public Observable<List<CameraConfigurationItem>> getCameraConfiguration() {
		// HTTP 401 means an invalid access token
		Observable<List<CameraConfigurationItem>> observable = this.service.getCameraConfiguration().onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CameraConfigurationItem>>>() {
			@Override
			public final ObservableSource<? extends List<CameraConfigurationItem>> apply(Throwable error) {
				// The source returned here replaces the failed stream, so its items or its error
				// are what subscribers see.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingConfigurationService.getErrorParser(ErrorHandlingConfigurationService.this), 401, ConfigurationAccessTokenMapper.INSTANCE);
			}
		});
		return observable;
	}

	/**
	 * Static accessor that the anonymous handler calls to read the private parser field.
	 */
	public static final HttpErrorParser getErrorParser(final ErrorHandlingConfigurationService $this) {
		return $this.errorParser;
	}
}
