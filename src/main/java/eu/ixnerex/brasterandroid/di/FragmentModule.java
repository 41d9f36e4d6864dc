/*
 * Holds a fragment and its lifecycle provider and hands them to dependency factories. The activity
 * and the DialogFactory are not stored. They are derived from the fragment at call time, so they
 * reflect whatever activity the fragment is attached to when asked.
 */
package eu.ixnerex.brasterandroid.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentModule {
    private final Fragment fragment;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycle;

    public FragmentModule(Fragment fragment, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycle) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        this.fragment = fragment;
        this.lifecycle = lifecycle;
    }

    public final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> getLifecycle() {
        return this.lifecycle;
    }

    public final Activity getActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // getActivity and createHelper only work while the fragment is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "fragment.requireActivity()");
        return activity;
    }

    public final DialogFactory createHelper() {
        // Goes through getActivity, so it has the same attached-fragment precondition, and it
        // builds a new DialogFactory on each call.
        return new DialogFactory(getActivity());
    }
}
