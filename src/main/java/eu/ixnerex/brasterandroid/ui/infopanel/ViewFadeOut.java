/*
 * Maps each view to its fade-out observable; the panel's hideAllViews flat-maps every view that
 * passes the filter through this shared instance.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ViewFadeOut implements Function<View, Observable<Boolean>> {

    public static final ViewFadeOut INSTANCE = new ViewFadeOut();

    @Override
    public final Observable<Boolean> apply(View it) {
        return ViewUtils.fadeOut(it);
    }
}
