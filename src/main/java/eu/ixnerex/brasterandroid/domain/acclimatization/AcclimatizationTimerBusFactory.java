/*
 * Dagger factory whose get() builds a new AcclimatizationTimerBus on every call. The factory
 * itself is a single instance, created lazily by the InstanceHolder class the first time create()
 * is called.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import dagger.internal.Factory;

public final class AcclimatizationTimerBusFactory implements Factory<AcclimatizationTimerBus> {
  @Override
  public AcclimatizationTimerBus get() {
    return newInstance();
  }

  public static AcclimatizationTimerBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcclimatizationTimerBus newInstance() {
    return new AcclimatizationTimerBus();
  }

  private static final class InstanceHolder {
    private static final AcclimatizationTimerBusFactory INSTANCE = new AcclimatizationTimerBusFactory();
  }
}
