/*
 * Recovery function for the deregistration stream in PushRegistrar.unregister. Any error is logged
 * as a warning and replaced by an empty stream, so the returned Completable completes instead of
 * failing.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import okhttp3.ResponseBody;

final class DeregistrationErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends ResponseBody>> {
    public static final DeregistrationErrorHandler instance = new DeregistrationErrorHandler();

    DeregistrationErrorHandler() {
    }

    @Override
    public final Observable<ResponseBody> apply(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        Timber.w(th, "Push deregistration failed.");
        // An empty source ends the stream without items.
        return Observable.empty();
    }
}
