/*
 * Factory for the Activity held by an ActivityModule. create wraps a module, and each get() call
 * reruns the static provideActivity, which reads the activity and rejects null with
 * NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactoryS implements Factory<Activity> {
    private final ActivityModule module;

    public ProvideActivityFactoryS(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static ProvideActivityFactoryS create(ActivityModule activityModule) {
        return new ProvideActivityFactoryS(activityModule);
    }

    public static Activity provideActivity(ActivityModule activityModule) {
        Activity activity = activityModule.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public Activity get() {
        // Nothing is cached; every get() reads the module again.
        return provideActivity(this.module);
    }
}
