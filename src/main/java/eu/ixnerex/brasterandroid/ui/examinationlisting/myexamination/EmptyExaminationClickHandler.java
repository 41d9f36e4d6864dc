/*
 * Supplies one shared do-nothing function that takes an Examination. The adapter uses it as its
 * default examination click listener, so a tap does nothing until a real listener is set.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.model.Examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyExaminationClickHandler extends Lambda<Unit> implements Function1<Examination, Unit> {
    public static final EmptyExaminationClickHandler INSTANCE = new EmptyExaminationClickHandler();

    @Override
    public Unit invoke(Examination it) {
        this.handle(it);
        return Unit.INSTANCE;
    }

    EmptyExaminationClickHandler() {
        super(1);
    }

    public final void handle(Examination it) {
    }
}
