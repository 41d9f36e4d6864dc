/*
 * Shared, stateless consumer that logs, at verbose level through Timber, why looking up a stored
 * manual file failed.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.manual;

import io.reactivex.functions.Consumer;

final class WrongFileLogger<T> implements Consumer<Throwable> {
   public static final WrongFileLogger INSTANCE = new WrongFileLogger();

   @Override
   public final void accept(Throwable it) {
      timber.log.Timber.v(it, "Wrong manual file");
   }
}
