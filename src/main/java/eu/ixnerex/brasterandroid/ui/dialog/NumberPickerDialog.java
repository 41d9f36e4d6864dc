/*
 * Shows a number picker dialog from a PickerDefinition, using the dialog_ixnerex_picker layout and
 * a bound number_picker view. Fading in makes the buttons clickable only once the fade completes.
 * Fading out removes the view on completion, logs errors and emitted values, and forwards the
 * result to the dialog-dismissed subject. isDismissOnTouchOutside always returns true, and
 * setupContent does nothing.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Reflection;

public final class NumberPickerDialog extends DialogView {

    /**
     * Holds the property references passed to the binding's getValue; index 0 must match the
     * lookup in getNumberPicker.
     */
    static final kotlin.reflect.KProperty[] delegates;
    private final boolean cancelable;
    private final kotlin.properties.ReadOnlyProperty numberPickerBinding;

    static {
        kotlin.jvm.internal.PropertyReference1Impl numberPickerProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NumberPickerDialog.class),
                "numberPicker", "getNumberPicker()Lcn/carbswang/android/numberpickerview/library/NumberPickerView;");
        Reflection.property1(numberPickerProperty);
        delegates = new kotlin.reflect.KProperty[]{numberPickerProperty};
    }

    public NumberPickerDialog(Context context, PickerDefinition pickerDefinition) {
        super(context, pickerDefinition);
        this.cancelable = true;
        this.numberPickerBinding = ViewBindings.bindView(this, R.id.number_picker);
    }

    public final NumberPickerView getNumberPicker() {
        return (NumberPickerView) this.numberPickerBinding.getValue(this, delegates[0]);
    }

    @Override
    public boolean isDismissOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    protected void animateIn() {
        // The buttons are made clickable only when the fade-in completes, not when it starts.
        ViewUtils.fadeIn(this).doOnComplete(new Action() {
            @Override
            public final void run() {
                setButtonsClickable(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    protected void animateOut() {
        // On completion the view is removed from its parent. The subject passed to subscribe also
        // receives each emitted value, any error and the completion of the fade-out.
        ViewUtils.fadeOut(this).doOnComplete(new Action() {
            @Override
            public final void run() {
                removeFromParent();
            }
        }).doOnError(NumberPickerFadeErrorLogger.INSTANCE).doOnNext(NumberPickerDismissLogger.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).subscribe(getDialogDismissedSubject());
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.dialog_ixnerex_picker, this);
    }

    @Override
    protected void setupContent(Integer num, String str) {
    }
}
