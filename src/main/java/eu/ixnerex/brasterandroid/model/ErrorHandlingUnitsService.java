/*
 * Decorates a UnitsService so that an error from fetchUnitNames passes through one
 * onErrorResumeNext stage. That stage hands the error, the shared HttpErrorParser, status 401 and
 * UnitsAccessTokenMapper to handleNetworkError. Successful unit lists pass through unchanged.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * {@link UnitsService} implementation that converts API error responses into domain exceptions.
 *
 * Error conversion is delegated to {@link NetworkErrorHandlerKt#handleNetworkError}.
 */
public final class ErrorHandlingUnitsService implements UnitsService
{
	private final UnitsService service;
	private final HttpErrorParser errorParser;

	public ErrorHandlingUnitsService(final UnitsService service, final HttpErrorParser errorParser) {
		this.service = service;
		this.errorParser = errorParser;
	}

	@Override
	public Observable<List<SingleUnit>> fetchUnitNames(final List<Integer> list) {
		// HTTP 401 means an invalid access token
		Observable<List<SingleUnit>> observable = this.service.fetchUnitNames(list).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<SingleUnit>>>() {
			@Override
			public final ObservableSource<? extends List<SingleUnit>> apply(Throwable error) {
				// UnitsAccessTokenMapper builds an InvalidAccessTokenException, and the source
				// returned here replaces the failed stream.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingUnitsService.getErrorParser(ErrorHandlingUnitsService.this), 401, UnitsAccessTokenMapper.INSTANCE);
			}
		});
		return observable;
	}

	/**
	 * Static accessor that the anonymous handler calls to read the private parser field.
	 */
	public static final HttpErrorParser getErrorParser(final ErrorHandlingUnitsService $this) {
		return $this.errorParser;
	}
}
