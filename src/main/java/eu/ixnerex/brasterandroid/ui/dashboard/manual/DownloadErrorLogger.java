/*
 * Shared, stateless consumer that logs a failed manual download at verbose level through Timber,
 * without handling or rethrowing the error.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import io.reactivex.functions.Consumer;

final class DownloadErrorLogger<T> implements Consumer<Throwable> {
   public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

   @Override
   public final void accept(Throwable it) {
      timber.log.Timber.v(it, "Could not download manual");
   }
}
