package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory implements Factory<e.h.a.b<e.h.a.f.b>> {
    /**
     * Returns the lifecycle stream given to FragmentModule; the constructor already rejects null.
     */
    public static e.h.a.b<e.h.a.f.b> provideLifecycle(FragmentModule fragmentModule) {
        e.h.a.b<e.h.a.f.b> lifecycle = fragmentModule.getLifecycle();
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
