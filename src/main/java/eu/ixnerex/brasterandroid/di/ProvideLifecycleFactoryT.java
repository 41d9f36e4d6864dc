/*
 * Factory for the LifecycleProvider of ActivityEvent stored in an ActivityModule. create wraps the
 * module, and get() delegates to the static provideLifecycle, which returns the stored provider
 * after a null check.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactoryT implements Factory<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> {
    private final ActivityModule module;

    public ProvideLifecycleFactoryT(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static ProvideLifecycleFactoryT create(ActivityModule activityModule) {
        return new ProvideLifecycleFactoryT(activityModule);
    }

    public static com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> provideLifecycle(ActivityModule activityModule) {
        com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle = activityModule.getLifecycle();
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> get() {
        // Returns the same provider object on every call, since the module keeps it in a final
        // field set once in its constructor.
        return provideLifecycle(this.module);
    }
}
