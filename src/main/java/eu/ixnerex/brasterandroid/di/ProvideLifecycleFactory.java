/*
 * Static provider that exposes the fragment lifecycle provider held by a FragmentModule. A null
 * value throws NullPointerException with the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLifecycleFactory {
    public static com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> provideLifecycle(FragmentModule fragmentModule) {
        com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycle = fragmentModule.getLifecycle();
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
