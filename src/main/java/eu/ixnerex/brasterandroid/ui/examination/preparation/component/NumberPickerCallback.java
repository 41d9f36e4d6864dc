/*
 * Zero-argument callback that reads the current value of the captured number picker dialog and
 * hands it, together with the captured CyclePickerQuestionView, to the static
 * CyclePickerQuestionView.setPickedValue.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.ui.dialog.NumberPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class NumberPickerCallback extends Lambda<Unit> implements Function0<Unit> {

    final NumberPickerDialog $this_apply;

    final CyclePickerQuestionView this$0;

    NumberPickerCallback(NumberPickerDialog numberPickerDialog, CyclePickerQuestionView cycleQuestionView, Ref.ObjectRef callbackRef) {
        super(0);
        this.this$0 = cycleQuestionView;
        this.$this_apply = numberPickerDialog;
    }

    @Override
    public Unit invoke() {
        applyPickerValue();
        return Unit.INSTANCE;
    }

    /**
     * The picker value is read when the callback runs, not at construction, so it reflects what
     * the user last picked.
     */
    public final void applyPickerValue() {
        CyclePickerQuestionView.setPickedValue(this.this$0, this.$this_apply.getNumberPicker().getValue());
    }
}
