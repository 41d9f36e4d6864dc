/*
 * RxJava function for flatMapObservable that turns a Boolean into an Observable. True gives
 * exactly one RestoreTouchdown for the LEFT breast in the CENTRAL quadrant, false gives an
 * Observable that completes without items, and null throws in the parameter check.
 */
package eu.ixnerex.brasterandroid.matrix.selection;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class LeftSelectionMapper<T, R> implements Function {
  public static final LeftSelectionMapper INSTANCE = new LeftSelectionMapper();

  LeftSelectionMapper() {
  }

  @Override
  public Object apply(Object value) {
    return apply((Boolean) value);
  }

  public final Observable<RestoreTouchdown> apply(Boolean it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it.booleanValue() ? Observable.just(new RestoreTouchdown(Breast.LEFT, Quadrant.CENTRAL)) : Observable.empty();
  }
}
