/*
 * switchMap step for withMobileDataConfirmation. It ignores the emitted connection flag and casts
 * the action's result to Observable, so a result that is not an Observable throws
 * ClassCastException.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

final class SubscribedActionMapper<T, R> implements Function<Boolean, Observable<Boolean>> {
    final Function0 action;

    SubscribedActionMapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Observable<Boolean> apply(Boolean it) {
        return (Observable) action.invoke();
    }
}
