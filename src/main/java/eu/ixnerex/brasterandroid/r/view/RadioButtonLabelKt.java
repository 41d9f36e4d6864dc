/*
 * Makes a separate text label act as part of a radio button: a click on the label performs a click
 * on the button, which runs the button's own click handling and checked-state change.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioButtonLabelKt {
    public static final void attachLabel(final RadioButton $this$attachLabel,
                                         TextView label) {
        label.setClickable(true);
        label.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                $this$attachLabel.performClick();
            }
        });
    }
}
