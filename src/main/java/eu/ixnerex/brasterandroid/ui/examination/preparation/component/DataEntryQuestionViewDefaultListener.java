/*
 * Serves as the starting button listener of DataEntryQuestionView and is shared through a single
 * instance.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default button listener that ignores the submitted value.
final class DataEntryQuestionViewDefaultListener extends Lambda implements Function1 {
    public static final DataEntryQuestionViewDefaultListener INSTANCE = new DataEntryQuestionViewDefaultListener();

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts to String, so an argument of any other type fails with
        // ClassCastException.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    DataEntryQuestionViewDefaultListener() {
        super(1);
    }

    public final void invoke(String it) {
        // A null value throws; any non-null value has no effect.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

}
