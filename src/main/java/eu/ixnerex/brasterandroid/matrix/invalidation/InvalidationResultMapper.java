/*
 * RxJava mapping function that turns every Boolean it receives into true, so downstream sees
 * success for both true and false; a null input throws in the parameter check.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class InvalidationResultMapper<T, R> implements Function<T, R> {
  public static final InvalidationResultMapper INSTANCE = new InvalidationResultMapper();

  InvalidationResultMapper() {
  }

  @Override
  public Object apply(Object value) {
    return apply((Boolean) value);
  }

  public final boolean apply(Boolean it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return true;
  }
}
