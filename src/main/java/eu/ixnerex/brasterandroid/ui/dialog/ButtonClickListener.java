package eu.ixnerex.brasterandroid.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes the clicked view to a function.
 */
final class ButtonClickListener implements View.OnClickListener {
    /**
     * The function's return value is ignored; it is invoked only for its effect.
     */
    private final Function1 callback;

    ButtonClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke(it);
    }
}
