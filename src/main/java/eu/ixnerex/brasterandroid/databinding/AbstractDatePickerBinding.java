/*
 * Base binding for a date-picker question layout that keeps none of its child views. It only
 * forwards the component, root view and int1 to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.DatePicker;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public abstract class AbstractDatePickerBinding extends ViewDataBinding {

    /**
     * The buttons container, date picker, shadow view and question text are received but not
     * stored, so they are reachable only through the view tree.
     */
    protected AbstractDatePickerBinding(Object component, View view, int int1,
                                        LinearLayout buttonsContainer,
                                        DatePicker datePicker,
                                        View fakeCurvedShadowView,
                                        MontserratLightTextView questionText) {
        super(component, view, int1);
    }
}
