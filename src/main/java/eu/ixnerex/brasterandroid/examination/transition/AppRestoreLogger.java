/*
 * Logs each RestoreState produced by an app restore at debug level through Timber, using the
 * shared INSTANCE as an RxJava doOnNext callback.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.restore.RestoreState;
import io.reactivex.functions.Consumer;

final class AppRestoreLogger<T> implements Consumer<RestoreState> {
  public static final AppRestoreLogger<?> INSTANCE = new AppRestoreLogger<>();

  @Override public final void accept(RestoreState state) {
    timber.log.Timber.d("App restore from state " + state);
  }
}
