/*
 * Decorates a PushDeviceApi so that a 401 from registerDevice or unregisterDevice reaches
 * subscribers as an InvalidAccessTokenException with the parsed server message; each method
 * attaches its own function object, both building the same exception type.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class PushNotificationServiceWrapper implements PushDeviceApi {
    private final PushDeviceApi service;
    private final HttpErrorParser errorParser;

    @Override
    public Observable<GcmDeviceResponse> registerDevice(GCMDeviceRequest gcmDeviceRequest) {
        // onErrorResumeNext hands every failure to handleNetworkError, whose Observable only
        // errors, so the stream still ends in error with the original Throwable unless the status
        // is 401.
        Observable<GcmDeviceResponse> result = this.service.registerDevice(gcmDeviceRequest).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends GcmDeviceResponse>>() {
            @Override
            public final ObservableSource<? extends GcmDeviceResponse> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, RegisterDeviceErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    @Override
    public Observable<ResponseBody> unregisterDevice(String token) {
        // Same mapping as registration; the token goes to the inner service as given.
        Observable<ResponseBody> result = this.service.unregisterDevice(token).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseBody>>() {
            @Override
            public final ObservableSource<? extends ResponseBody> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, UnregisterDeviceErrorFunction.INSTANCE);
            }
        });
        return result;
    }

    public PushNotificationServiceWrapper(PushDeviceApi service, HttpErrorParser errorParser) {
        this.service = service;
        this.errorParser = errorParser;
    }
}
