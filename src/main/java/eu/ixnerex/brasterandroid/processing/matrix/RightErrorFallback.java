/*
 * Replaces any error in isRightTouchdownInRange with false, so a failed read counts as out of
 * range instead of failing.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import io.reactivex.functions.Function;

final class RightErrorFallback implements Function<Throwable, Boolean> {
   public static final RightErrorFallback INSTANCE = new RightErrorFallback();
   
   @Override
   public final Boolean apply(Throwable it) {
      return false;
   }
   
   RightErrorFallback() {
   }
}
