/*
 * RxJava function for flatMapObservable that turns a Boolean into an Observable. True gives
 * exactly one RestoreTouchdown for the RIGHT breast in the CENTRAL quadrant, while false gives an
 * empty Observable, which in TouchdownMatrixSelectionInteractor ends the action stream with no
 * touchdown.
 */
package eu.ixnerex.brasterandroid.matrix.selection;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class RightSelectionMapper<T, R> implements Function {
  public static final RightSelectionMapper INSTANCE = new RightSelectionMapper();

  RightSelectionMapper() {
  }

  @Override
  public Object apply(Object value) {
    return apply((Boolean) value);
  }

  public final Observable<RestoreTouchdown> apply(Boolean it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it.booleanValue() ? Observable.just(new RestoreTouchdown(Breast.RIGHT, Quadrant.CENTRAL)) : Observable.empty();
  }
}
