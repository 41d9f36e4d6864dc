/*
 * Abstract binding base for an up/down picker item. Its constructor takes a down button, a frame,
 * two NumberPickerViews, a separator and a title, and forwards only the binding component, root
 * and local field count to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class DeviceRegistrationBaseBinding extends ViewDataBinding {

/**
 * Both pickers share a type, so only their position tells them apart: third for the down picker,
 * sixth for the up picker.
 */
protected DeviceRegistrationBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull MontserratRegularButton crItemUpDownviewButtonDown, @NonNull FrameLayout crItemUpDownviewFrameLayoutDown
        , @NonNull NumberPickerView crItemUpDownviewNumberPickerDown, @NonNull View crItemUpDownviewSeparator
        , @NonNull MontserratLightTextView crItemUpDownviewTitle, @NonNull NumberPickerView crItemUpDownviewNumberPickerUp
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
