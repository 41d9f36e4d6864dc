/*
 * Provides the RxJava Scheduler returned by SchedulerModule.ioScheduler, whereas
 * SecondaryServiceFactory produces the same type from mainThreadScheduler. get() delegates to the
 * static provideService, which rejects a null scheduler.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryServiceFactory implements Factory<io.reactivex.Scheduler> {
    private final SchedulerModule module;

    public PrimaryServiceFactory(SchedulerModule module) {
        this.module = module;
    }

    public static PrimaryServiceFactory create(SchedulerModule module) {
        return new PrimaryServiceFactory(module);
    }

    public static io.reactivex.Scheduler provideService(SchedulerModule module) {
        io.reactivex.Scheduler scheduler = module.ioScheduler();
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public io.reactivex.Scheduler get() {
        return provideService(this.module);
    }
}
