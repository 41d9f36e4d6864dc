/*
 * Holds an activity and its lifecycle provider, both checked non-null at construction, and hands
 * them out to dependency factories. It also builds a new DialogFactory bound to the held activity
 * each time createHelper is called.
 */
package eu.ixnerex.brasterandroid.di;

import android.app.Activity;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {
    private final com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle;

    public ActivityModule(com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle) {
        // These checks throw at once, so a bad module fails when it is built rather than later
        // when a factory asks it for a value.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    public final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> getLifecycle() {
        return this.lifecycle;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Nothing is cached: every call returns a separate DialogFactory over the same activity.
     */
    public final DialogFactory createHelper() {
        return new DialogFactory(this.activity);
    }
}
