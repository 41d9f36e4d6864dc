/*
 * Abstract binding base for the question layout. QuestionBinding2 passes it the buttons container,
 * shadow view, number picker, question text and touchdown info, and the base forwards only the
 * component, root and field count to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public abstract class QuestionBaseBinding extends ViewDataBinding {

protected QuestionBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout buttonsContainer, @NonNull View fakeCurvedShadowView
        , @NonNull NumberPickerView numberPicker, @NonNull MontserratLightTextView questionText
        , @NonNull MontserratLightTextView touchdownInfo
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
