/*
 * Turns a view visibility code into a one-item observable: true for 0, which is View.VISIBLE, and
 * false for INVISIBLE, GONE or any other value.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ZeroCheck implements Function<Integer, Observable<Boolean>> {

    public static final ZeroCheck INSTANCE = new ZeroCheck();

    @Override
    public final Observable<Boolean> apply(Integer it) {
        Observable<Boolean> result;
        if (it.intValue() == 0) {
            result = Observable.just(true);
        } else {
            result = Observable.just(false);
        }

        return result;
    }
}
