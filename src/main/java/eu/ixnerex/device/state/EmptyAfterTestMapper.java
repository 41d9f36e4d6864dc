/*
 * Turns each transmission timestamp into an empty Observable, so TransmissionTestState returns
 * only completion or error.
 */
package eu.ixnerex.device.state;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class EmptyAfterTestMapper implements Function<Long, Observable<Void>> {

  public static final EmptyAfterTestMapper INSTANCE = new EmptyAfterTestMapper();

  @Override
  public final Observable<Void> apply(Long it) {
    return Observable.empty();
  }
}
