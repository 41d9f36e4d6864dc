/*
 * Raw Function, used with flatMapObservable, that turns an ExaminationTouchdownModel into a
 * one-item stream of RestoreTouchdown carrying the model's breast and quadrant.
 */
package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class TouchdownInfoMapper<T, R> implements Function {
    public static final TouchdownInfoMapper INSTANCE = new TouchdownInfoMapper();

    TouchdownInfoMapper() {
    }

    @Override
    public Object apply(Object value) {
        // The cast throws ClassCastException if the value is not an ExaminationTouchdownModel.
        return toBreastQuadrant((ExaminationTouchdownModel) value);
    }

    public final Observable<RestoreTouchdown> toBreastQuadrant(ExaminationTouchdownModel it) {
        return Observable.just(new RestoreTouchdown(it.getBreast(), it.getQuadrant()));
    }
}
