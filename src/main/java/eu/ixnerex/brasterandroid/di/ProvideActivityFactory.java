/*
 * Static provide method that returns the activity from a FragmentModule and throws
 * NullPointerException with the @Provides message if it is null.
 */
package eu.ixnerex.brasterandroid.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory {
    public static Activity provideActivity(FragmentModule fragmentModule) {
        Activity activity = fragmentModule.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
