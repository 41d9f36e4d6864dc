/*
 * Decorates a MobileSyncApi so that errors from sync pass through two chained onErrorResumeNext
 * stages. Each stage calls handleNetworkError with the shared HttpErrorParser, a status code and a
 * mapper. The 401 stage comes first, so the 400 stage sees any error leaving it, including one it
 * created. Swapping the stages changes which one meets the raw error first.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * {@link MobileSyncApi} implementation that converts API error responses into domain exceptions.
 *
 * Error conversion is delegated to {@link NetworkErrorHandlerKt#handleNetworkError}.
 */
public final class ErrorHandlingServerTimeService implements MobileSyncApi
{
	private final MobileSyncApi service;
	private final HttpErrorParser errorParser;

	public ErrorHandlingServerTimeService(final MobileSyncApi service, final HttpErrorParser errorParser) {
		this.service = service;
		this.errorParser = errorParser;
	}

	@Override
	public Observable<SystemDate> sync(final CurrentDateRequest currentDate) {
		// HTTP 401 means an invalid access token, HTTP 400 a local clock out of sync
		Observable<SystemDate> observable = this.service.sync(currentDate).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SystemDate>>() {
			@Override
			public final ObservableSource<? extends SystemDate> apply(Throwable error) {
				// ServerTimeAccessTokenMapper builds an InvalidAccessTokenException from a
				// description string.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingServerTimeService.getErrorParser(ErrorHandlingServerTimeService.this), 401, ServerTimeAccessTokenMapper.INSTANCE);
			}
		}).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SystemDate>>() {
			@Override
			public final ObservableSource<? extends SystemDate> apply(Throwable error) {
				// ServerTimeOutOfSyncMapper builds a TimeOutOfSyncException, which carries
				// ErrorCode.LOCAL_TIME_OUT_OF_SYNC.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingServerTimeService.getErrorParser(ErrorHandlingServerTimeService.this), 400, ServerTimeOutOfSyncMapper.INSTANCE);
			}
		});
		return observable;
	}

	/**
	 * Static accessor that the anonymous handlers call to read the private parser field.
	 */
	public static final HttpErrorParser getErrorParser(final ErrorHandlingServerTimeService $this) {
		return $this.errorParser;
	}
}
