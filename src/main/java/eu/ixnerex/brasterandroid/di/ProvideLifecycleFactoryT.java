package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity lifecycle stream held by ActivityModule, the same object on every get.
 */
public final class ProvideLifecycleFactoryT implements Factory<e.h.a.b<e.h.a.f.a>> {
    private final ActivityModule module;

    public ProvideLifecycleFactoryT(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static ProvideLifecycleFactoryT create(ActivityModule activityModule) {
        return new ProvideLifecycleFactoryT(activityModule);
    }

    /**
     * Already non-null from the constructor; this check keeps the provider contract.
     */
    public static e.h.a.b<e.h.a.f.a> provideLifecycle(ActivityModule activityModule) {
        e.h.a.b<e.h.a.f.a> lifecycle = activityModule.getLifecycle();
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }

    @Override
    public e.h.a.b<e.h.a.f.a> get() {
        return provideLifecycle(this.module);
    }
}
