package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SchedulerModule.mainThreadScheduler; it has the same type as PrimaryServiceFactory's
 * I/O scheduler, so callers must not mix the two.
 */
public final class SecondaryServiceFactory implements Factory<h.b.y> {
    private final SchedulerModule module;

    public SecondaryServiceFactory(SchedulerModule module) {
        this.module = module;
    }

    public static SecondaryServiceFactory create(SchedulerModule module) {
        return new SecondaryServiceFactory(module);
    }

    /**
     * A null scheduler throws NullPointerException here.
     */
    public static h.b.y provideAlternateService(SchedulerModule module) {
        h.b.y scheduler = module.mainThreadScheduler();
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public h.b.y get() {
        return provideAlternateService(this.module);
    }
}
