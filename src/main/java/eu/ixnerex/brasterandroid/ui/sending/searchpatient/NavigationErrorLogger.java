package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import j.f0.d.k_2;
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
      k_2.b(it, "it");
      n.a.a.a(it, "Unable to navigate to examination sending");
   }
}
