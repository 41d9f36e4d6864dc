/*
 * Adapts a Kotlin Function1 to an RxJava Function by passing each apply argument to invoke and
 * returning its result.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

final class FunctionMapper implements Function {
  private final Function1 function;

  FunctionMapper(Function1 f) {
    this.function = f;
  }

  @Override
  public final Object apply(Object it) {
    return function.invoke(it);
  }
}
