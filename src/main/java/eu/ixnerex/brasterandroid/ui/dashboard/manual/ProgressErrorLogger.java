package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import io.reactivex.functions.Consumer;

/**
 * Logs failures of the progress stream without touching the download.
 */
final class ProgressErrorLogger<T> implements Consumer<Throwable> {
   public static final ProgressErrorLogger INSTANCE = new ProgressErrorLogger();

   @Override
   public final void accept(Throwable it) {
      n.a.a.a(it, "Progress update error");
   }
}
