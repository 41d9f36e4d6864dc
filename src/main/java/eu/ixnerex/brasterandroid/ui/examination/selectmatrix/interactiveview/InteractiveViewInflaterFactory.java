/*
 * Dagger factory that builds a new InteractiveViewInflater from the Activity its provider returns
 * on each get call; create wraps a provider, and newInstance builds directly from an Activity.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InteractiveViewInflaterFactory implements Factory<InteractiveViewInflater> {
    private final Provider<Activity> activityProvider;

    public InteractiveViewInflaterFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static InteractiveViewInflaterFactory create(Provider<Activity> activityProvider) {
        return new InteractiveViewInflaterFactory(activityProvider);
    }

    public static InteractiveViewInflater newInstance(Activity activity) {
        return new InteractiveViewInflater(activity);
    }

    @Override // javax.inject.Provider
    public InteractiveViewInflater get() {
        // The provider is asked for an Activity on every call, and no inflater is cached here.
        return newInstance(this.activityProvider.get());
    }
}
