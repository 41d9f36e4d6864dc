/*
 * Decorates a ManualService so that an error from downloadManual passes through one
 * onErrorResumeNext stage. That stage hands the error, the shared HttpErrorParser, status 400 and
 * NoSuchFileMapper to handleNetworkError. A successful Response is emitted unchanged.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * {@link ManualService} implementation that converts API error responses into domain exceptions.
 *
 * Error conversion is delegated to {@link NetworkErrorHandlerKt#handleNetworkError}.
 */
public final class ErrorHandlingFileDownloadService implements ManualService
{
	private final ManualService service;
	private final HttpErrorParser errorParser;

	public ErrorHandlingFileDownloadService(final ManualService service, final HttpErrorParser errorParser) {
		this.service = service;
		this.errorParser = errorParser;
	}

	@Override
	public Observable<Response<ResponseBody>> downloadManual(final String fileUrl) {
		// HTTP 400 is reported as a missing file
		Observable<Response<ResponseBody>> observable = this.service.downloadManual(fileUrl).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Response<ResponseBody>>>() {
			@Override
			public final ObservableSource<? extends Response<ResponseBody>> apply(Throwable error) {
				// NoSuchFileMapper builds a NoSuchFileException from a description string; the
				// source returned here replaces the failed stream.
				return NetworkErrorHandlerKt.handleNetworkError(error, ErrorHandlingFileDownloadService.getErrorParser(ErrorHandlingFileDownloadService.this), 400, NoSuchFileMapper.INSTANCE);
			}
		});
		return observable;
	}

	/**
	 * Static accessor that the anonymous handler calls to read the private parser field.
	 */
	public static final HttpErrorParser getErrorParser(final ErrorHandlingFileDownloadService $this) {
		return $this.errorParser;
	}
}
