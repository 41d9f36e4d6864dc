/*
 * Shared, stateless consumer that logs errors from the download progress stream at verbose level
 * through Timber, without handling them.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import io.reactivex.functions.Consumer;

final class ProgressErrorLogger<T> implements Consumer<Throwable> {
   public static final ProgressErrorLogger INSTANCE = new ProgressErrorLogger();

   @Override
   public final void accept(Throwable it) {
      timber.log.Timber.v(it, "Progress update error");
   }
}
