/*
 * switchMap step for runOrFallback that ignores the emitted connection flag and returns the
 * Observable produced by the stored action.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

final class ActionMapper<T, R> implements Function<Boolean, Observable<T>> {
    final Function0 action;

    ActionMapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Observable<T> apply(Boolean it) {
        return (Observable) action.invoke();
    }
}
