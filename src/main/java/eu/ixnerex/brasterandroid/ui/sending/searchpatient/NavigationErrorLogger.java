/*
 * Error callback for the subscription in sendUnsentExamination; it logs the failure at verbose
 * level and returns Unit. One shared instance serves every call, and the untyped invoke casts its
 * argument to Throwable and delegates.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class NavigationErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final NavigationErrorLogger INSTANCE = new NavigationErrorLogger();

   NavigationErrorLogger() {
      super(1);
   }

   @Override
   public Object invoke(Object throwable) {
      this.invoke((Throwable) throwable);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Timber.v(it, "Unable to navigate to examination sending");
   }
}
