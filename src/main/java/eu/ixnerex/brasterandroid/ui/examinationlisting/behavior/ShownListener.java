/*
 * Visibility listener that the scroll behavior passes to hide(); once hiding finishes it also
 * passes the button to ViewUtils.hide.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.behavior;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShownListener extends FloatingActionButton.OnVisibilityChangedListener {
    ShownListener() {}

    @Override
    public void onHidden(FloatingActionButton fab) {
        Intrinsics.checkParameterIsNotNull(fab, "fab");
        super.onHidden(fab);
        // Runs after the superclass callback, so the button is handed to ViewUtils.hide only after
        // the hide has completed.
        ViewUtils.hide(fab);
    }
}
