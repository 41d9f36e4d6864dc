/*
 * Dagger factory that builds a BreastInfoPanel from an Activity and a Resources, both read from
 * injected providers.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import android.app.Activity;
import android.content.res.Resources;

public final class MessagesPresenterFactory implements dagger.internal.Factory<BreastInfoPanel> {
    private final javax.inject.Provider<Activity> activityProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;

    public MessagesPresenterFactory(
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<Resources> resourcesProvider
    ) {
        this.activityProvider = activityProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public BreastInfoPanel get() {
        // Reads both providers on each call and returns a new panel every time, since nothing is
        // cached here.
        return newInstance(activityProvider.get(), resourcesProvider.get());
    }

    public static MessagesPresenterFactory create(
            javax.inject.Provider<Activity> activityProvider,
            javax.inject.Provider<Resources> resourcesProvider
    ) {
        return new MessagesPresenterFactory(activityProvider, resourcesProvider);
    }

    /**
     * Builds the panel from values the caller already holds, without the providers; get() also
     * goes through here.
     */
    public static BreastInfoPanel newInstance(Activity activity, Resources resources) {
        return new BreastInfoPanel(activity, resources);
    }
}
