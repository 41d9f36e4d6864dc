package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import j.w;

/**
 * Error handler for the navigation stream in sendUnsentExamination; it only logs.
 */
final class NavigationErrorLogger extends j.f0.d.l_2 implements j.f0.c.l_2 {
   public static final NavigationErrorLogger INSTANCE = new NavigationErrorLogger();

   NavigationErrorLogger() {
      super(1);
   }

   @Override
   public Object invoke(Object throwable) {
      this.invoke((Throwable) throwable);
      return w.a;
   }

   public final void invoke(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Timber.v(it, "Unable to navigate to examination sending");
   }
}
