/*
 * Logs each RestoreState read from the restore manager's state stream at debug level through
 * Timber, using the shared INSTANCE.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.restore.RestoreState;
import io.reactivex.functions.Consumer;

final class RestoreStateLogger<T> implements Consumer<RestoreState> {
  public static final RestoreStateLogger<?> INSTANCE = new RestoreStateLogger<>();

  @Override public final void accept(RestoreState restoreState) {
    timber.log.Timber.d("Restore state is " + restoreState);
  }
}
