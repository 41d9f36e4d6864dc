package eu.ixnerex.brasterandroid.ui.dialog;

import android.view.ViewGroup;

/**
 * Contract for dialogs shown inside an existing layout. attach adds to a parent, dismiss animates
 * out, and hide removes at once.
 */
public interface Dialog {
    void attach(ViewGroup parentView);

    void dismiss();

    /**
     * This hides dialog instantly, without animation.
     */
    void hide();

    boolean isAttached();

    boolean isDismissOnTouchOutside();
}
