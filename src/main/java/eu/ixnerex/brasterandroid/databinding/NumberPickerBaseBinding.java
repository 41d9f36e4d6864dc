/*
 * Abstract base for number-picker question bindings. Its constructor receives the screen's views
 * along with the binding component, root view and local field count, and passes those last three
 * on to ViewDataBinding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class NumberPickerBaseBinding extends ViewDataBinding {
protected NumberPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
 , MontserratRegularButton bmiNextButton, FrameLayout buttonContainer, View fakeCurvedShadowView, NumberPickerView numberPicker, MontserratLightTextView questionText) {
super(_bindingComponent, _root, _localFieldCount);
}
}
