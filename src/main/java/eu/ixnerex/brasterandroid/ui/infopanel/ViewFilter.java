package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every view but the excluded one; with null, every view passes.
 */
final class ViewFilter implements Predicate<View> {

    final View view;

    @Override
    public final boolean test(View it) {
        return !Intrinsics.areEqual(it, view);
    }

    ViewFilter(View view) {
        this.view = view;
    }
}
