/*
 * Stateless concatMap function for getTouchdowns: apply casts the incoming ReactiveResult and
 * returns its observable, turning one query result into a stream of touchdowns.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.requery.reactivex.ReactiveResult;

final class TouchdownObservableMapper<T, R> implements Function {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final TouchdownObservableMapper INSTANCE;

    public final Observable<ExaminationTouchdownModel> toTouchdownObservable(ReactiveResult<ExaminationTouchdownModel> it) {
        return it.observable();
    }

    static {
        INSTANCE = new TouchdownObservableMapper();
    }

    @Override
    public Object apply(Object t) {
        return toTouchdownObservable((ReactiveResult) t);
    }
}
