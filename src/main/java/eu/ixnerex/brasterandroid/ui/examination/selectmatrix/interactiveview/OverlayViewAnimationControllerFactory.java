/*
 * Dagger factory that creates a new OverlayViewAnimationController on each get call from the
 * Activity its provider returns; create wraps the provider, newInstance builds directly from a
 * given Activity, and no controller is cached here.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OverlayViewAnimationControllerFactory implements Factory<OverlayViewAnimationController> {
    private final Provider<Activity> activityProvider;

    public OverlayViewAnimationControllerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static OverlayViewAnimationControllerFactory create(Provider<Activity> activityProvider) {
        return new OverlayViewAnimationControllerFactory(activityProvider);
    }

    public static OverlayViewAnimationController newInstance(Activity activity) {
        return new OverlayViewAnimationController(activity);
    }

    @Override // javax.inject.Provider
    public OverlayViewAnimationController get() {
        return newInstance(this.activityProvider.get());
    }
}
