/*
 * Maps each Boolean to a one-item RestoreState stream for use with flatMap: true gives PREPARE and
 * false gives FINISH, through PrepareOrFinishCallable.
 */
package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreState;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class BooleanToStepMapper<T, R> implements Function {
    public static final BooleanToStepMapper INSTANCE = new BooleanToStepMapper();

    BooleanToStepMapper() {
    }

    @Override
    public Object apply(Object value) {
        return prepareStep((Boolean) value);
    }

    public final Observable<RestoreState> prepareStep(Boolean it) {
        // defer runs the callable only on subscription, so a null flag fails at that point, on
        // unboxing.
        return Observable.defer(new PrepareOrFinishCallable(it));
    }
}
