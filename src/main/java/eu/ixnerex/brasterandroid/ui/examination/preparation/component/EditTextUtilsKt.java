/*
 * Attaches a callback to an EditText's keyboard editor action, so pressing that action runs the
 * given code.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTextUtilsKt {
    public static final void setOnDoneAction(final EditText editText, final Function0 action) {
        // Delegates to bindDoneAction; setting the listener replaces any editor action listener
        // the field had before.
        bindDoneAction(editText, action);
    }

    private static final void bindDoneAction(final EditText editText, final Function0<Unit> action) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 5 is EditorInfo.IME_ACTION_NEXT
                if (i == 5) {
                    action.invoke();
                    // Returning true marks the action as handled; other action ids return false,
                    // so the keyboard's default handling still applies to them.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
