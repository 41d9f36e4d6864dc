package eu.ixnerex.device.state;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Stub function that maps the shutdown timer tick into empty Observable.
 */
final class ShutdownTimerMapper implements Function<Long, Observable<Void>> {

  /**
   * Shared stateless instance, reused so no new function is allocated per shutdown.
   */
  public static final ShutdownTimerMapper instance = new ShutdownTimerMapper();

  @Override
  public Observable<Void> apply(Long it) {
    // Drops the timer tick; only the completion of the returned stream matters.
    return Observable.empty();
  }
}
