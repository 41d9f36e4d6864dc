/*
 * Yields the Scheduler from SchedulerModule.mainThreadScheduler, the counterpart to
 * PrimaryServiceFactory's ioScheduler. get() calls provideAlternateService on every request
 * without caching, and a null scheduler throws NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryServiceFactory implements Factory<io.reactivex.Scheduler> {
    private final SchedulerModule module;

    public SecondaryServiceFactory(SchedulerModule module) {
        this.module = module;
    }

    public static SecondaryServiceFactory create(SchedulerModule module) {
        return new SecondaryServiceFactory(module);
    }

    public static io.reactivex.Scheduler provideAlternateService(SchedulerModule module) {
        io.reactivex.Scheduler scheduler = module.mainThreadScheduler();
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public io.reactivex.Scheduler get() {
        return provideAlternateService(this.module);
    }
}
