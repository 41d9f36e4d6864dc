/*
 * Logs each RestoreTouchdown from the restore manager's action stream at debug level through
 * Timber, before that touchdown is paired with a state.
 */
package eu.ixnerex.brasterandroid.examination.transition;

import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;
import io.reactivex.functions.Consumer;

final class RestoreTouchdownLogger<T> implements Consumer<RestoreTouchdown> {
  public static final RestoreTouchdownLogger<?> INSTANCE = new RestoreTouchdownLogger<>();

  @Override public final void accept(RestoreTouchdown restoreTouchdown) {
    timber.log.Timber.d("Restore touchdown is " + restoreTouchdown);
  }
}
