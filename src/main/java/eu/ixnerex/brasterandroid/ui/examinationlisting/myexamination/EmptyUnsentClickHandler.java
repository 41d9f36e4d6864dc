/*
 * Supplies one shared do-nothing function that takes an UnsentExamination, used as the adapter's
 * default unsent click listener so taps do nothing until one is set.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyUnsentClickHandler extends Lambda<Unit> implements Function1<UnsentExamination, Unit> {
    public static final EmptyUnsentClickHandler INSTANCE = new EmptyUnsentClickHandler();

    @Override
    public Unit invoke(UnsentExamination it) {
        this.handle(it);
        return Unit.INSTANCE;
    }

    EmptyUnsentClickHandler() {
        // Arity 1 matches the single argument of invoke.
        super(1);
    }

    public final void handle(UnsentExamination it) {
    }
}
