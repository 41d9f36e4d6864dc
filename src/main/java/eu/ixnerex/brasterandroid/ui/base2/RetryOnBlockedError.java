/*
 * Stateless retryWhen handler shared as a singleton. It flatMaps each upstream error through
 * BlockedErrorFilter, so only DataLimitWriteException triggers a resubscription and every other
 * error ends the stream.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class RetryOnBlockedError<T, R> implements Function<Observable<? extends Throwable>, Observable<Boolean>> {
    public static final RetryOnBlockedError INSTANCE = new RetryOnBlockedError();

    @Override
    public final Observable<Boolean> apply(Observable<? extends Throwable> errorSource) {
        return errorSource.flatMap(BlockedErrorFilter.INSTANCE);
    }
}
