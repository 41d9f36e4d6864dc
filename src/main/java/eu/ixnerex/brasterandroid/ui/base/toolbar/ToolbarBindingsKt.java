/*
 * Static setters that apply toolbar state to views: text views are hidden when their text is
 * blank, and a NavigationMode decides whether back and close are visible.
 */
package eu.ixnerex.brasterandroid.ui.base.toolbar;

import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class ToolbarBindingsKt {

    /**
     * Set this textView visible and set text or hide if text is empty.
     */
    public static final void setTextOrHide(TextView textView, String text) {
        // Null, empty or whitespace-only text counts as empty; for example "  " gives GONE. The
        // text is still assigned in every case.
        boolean empty = text == null || StringsKt.isBlank(text);
        textView.setVisibility(empty ? View.GONE : View.VISIBLE);
        textView.setText(text);
        textView.setSelected(true);
    }

    public static final void setBackButtonVisibility(View view, NavigationMode configuration) {
        // INVISIBLE, not GONE, keeps the button's space in the layout; a null configuration throws
        // NullPointerException at the switch.
        int visibility = View.INVISIBLE;
        switch (configuration) {
            case ONLY_BACK:
            case BACK_CLOSE:
                visibility = View.VISIBLE;
                break;
            case ONLY_CLOSE:
            case NONE:
                visibility = View.INVISIBLE;
                break;
        }
        view.setVisibility(visibility);
    }

    public static final void setCloseButtonVisibility(View view, NavigationMode configuration) {
        // Mirror of the back rule: visible only for ONLY_CLOSE and BACK_CLOSE.
        int visibility = View.INVISIBLE;
        switch (configuration) {
            case ONLY_CLOSE:
            case BACK_CLOSE:
                visibility = View.VISIBLE;
                break;
            case NONE:
            case ONLY_BACK:
                visibility = View.INVISIBLE;
                break;
        }
        view.setVisibility(visibility);
    }
}
