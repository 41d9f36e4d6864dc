/*
 * Dagger factory for an RxJava Scheduler, obtained from SchedulerModule.computationScheduler on
 * each get.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvisionFactory implements Factory<io.reactivex.Scheduler> {
  private final SchedulerModule module;

  public ModuleProvisionFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideValue(module);
  }

  public static ModuleProvisionFactory create(SchedulerModule module) {
    return new ModuleProvisionFactory(module);
  }

  public static io.reactivex.Scheduler provideValue(SchedulerModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null Scheduler.
    return Preconditions.checkNotNull(module.computationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
