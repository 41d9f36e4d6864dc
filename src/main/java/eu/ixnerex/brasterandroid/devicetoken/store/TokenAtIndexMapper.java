package eu.ixnerex.brasterandroid.devicetoken.store;

import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

// Picks the token stored under the given index, empty if there is none
final class TokenAtIndexMapper<T, R>
  implements Function
{
  private final int index;
  
  @Override
  public Object apply(Object value)
  {
    return apply((DeviceTokenHolder) value);
  }
  
  public final Maybe<String> apply(DeviceTokenHolder it)
  {
    // A null token turns into an empty Maybe, which getToken passes on.
    return ObservableUtilsKt.maybeOf(it.getTokens().getTokens().get(Integer.valueOf(index)));
  }
  
  TokenAtIndexMapper(int index)
  {
    this.index = index;
  }
}
