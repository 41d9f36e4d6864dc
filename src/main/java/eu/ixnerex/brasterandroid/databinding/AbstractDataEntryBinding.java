/*
 * Base binding for a data-entry layout that keeps none of its child views. It only forwards the
 * component, root view and int1 to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;

public abstract class AbstractDataEntryBinding extends ViewDataBinding {

    /**
     * The buttons container, edit text, shadow view and question text are received but dropped, so
     * callers must find them through the root view.
     */
    protected AbstractDataEntryBinding(Object component, View view, int int1,
                                       LinearLayout buttonsContainer,
                                       MontserratMaterialEditText dataEntryText,
                                       View fakeCurvedShadowView,
                                       MontserratLightTextView questionText) {
        super(component, view, int1);
    }
}
