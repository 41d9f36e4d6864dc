/*
 * Recovery function for PushRegistrar.registerToken. Every error, including a
 * RegistrationAbortedException for an unauthorized user, is logged as a warning and replaced by an
 * empty stream, so the Completable completes normally.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class RegistrationErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends GcmDeviceResponse>> {
    public static final RegistrationErrorHandler instance = new RegistrationErrorHandler();

    RegistrationErrorHandler() {
    }

    @Override
    public final Observable<GcmDeviceResponse> apply(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        Timber.w(th, "Push registration failed.");
        return Observable.empty();
    }
}
