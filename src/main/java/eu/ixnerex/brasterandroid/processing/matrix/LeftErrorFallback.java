/*
 * Replaces any error in isLeftTouchdownInRange with false, so a failed read counts as out of range
 * instead of failing.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import io.reactivex.functions.Function;

final class LeftErrorFallback implements Function<Throwable, Boolean> {
   public static final LeftErrorFallback INSTANCE = new LeftErrorFallback();
   
   @Override
   public final Boolean apply(Throwable it) {
      return false;
   }
   
   LeftErrorFallback() {
   }
}
