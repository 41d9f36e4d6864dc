/*
 * Dagger factory for ThermogramController: get reads the Activity provider on each call and
 * returns a new controller built from it.
 */
package eu.ixnerex.brasterandroid.ui.thermogram;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThermogramControllerFactory implements Factory<ThermogramController> {
    private final Provider<Activity> activityProvider;

    public ThermogramControllerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ThermogramControllerFactory create(Provider<Activity> activityProvider) {
        return new ThermogramControllerFactory(activityProvider);
    }

    /**
     * Static path for callers that already hold the activity; get delegates here.
     */
    public static ThermogramController newInstance(Activity activity) {
        return new ThermogramController(activity);
    }

    @Override
    public ThermogramController get() {
        return newInstance(this.activityProvider.get());
    }
}
