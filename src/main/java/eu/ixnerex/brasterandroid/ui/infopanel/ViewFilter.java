package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Compares each whole list with the single excluded view; with null, every non-null list passes.
 */
final class ViewFilter implements Predicate<List<? extends View>> {

    final View view;

    @Override
    public final boolean test(List<? extends View> it) {
        return !Intrinsics.areEqual(it, view);
    }

    ViewFilter(View view) {
        this.view = view;
    }
}
