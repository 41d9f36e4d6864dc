/*
 * switchMap step for runIfAllowed: on each connection emission, whatever its value, it invokes the
 * stored action and returns its Observable.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

final class ActionSwitchMapper<T, R> implements Function<Boolean, Observable<T>> {
    final Function0 action;

    ActionSwitchMapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Observable<T> apply(Boolean it) {
        return (Observable) action.invoke();
    }
}
