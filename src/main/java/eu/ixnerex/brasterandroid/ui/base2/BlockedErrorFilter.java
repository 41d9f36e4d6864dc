/*
 * Maps each error from a retryWhen error stream. A DataLimitWriteException becomes a single true,
 * which makes retryWhen resubscribe, and any other throwable is re-emitted as an error that ends
 * the stream.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitWriteException;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class BlockedErrorFilter<T, R> implements Function<Throwable, Observable<Boolean>> {
    public static final BlockedErrorFilter INSTANCE = new BlockedErrorFilter();

    @Override
    public final Observable<Boolean> apply(Throwable it) {
        Observable result;
        if (!(it instanceof DataLimitWriteException)) {
            result = Observable.error(it);
        } else {
            result = Observable.just(true);
        }

        return result;
    }
}
