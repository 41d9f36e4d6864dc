/*
 * Supplies the starting buttonListener of DatePickerQuestionView through one shared instance.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default button listener that ignores the submitted value.
final class DatePickerQuestionViewDefaultListener extends Lambda implements Function1 {
    public static final DatePickerQuestionViewDefaultListener INSTANCE = new DatePickerQuestionViewDefaultListener();

    @Override
    public Object invoke(Object o) {
        // This is the bridge for the erased Function1 call; an argument that is not a String
        // throws ClassCastException here.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    DatePickerQuestionViewDefaultListener() {
        super(1);
    }

    public final void invoke(String it) {
        // A null value throws; otherwise the call has no effect.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
