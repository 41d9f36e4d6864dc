/*
 * Supplies one shared do-nothing action with no arguments, which an examination row holder uses as
 * its retry click until the adapter installs one.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyRetryClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyRetryClickAction INSTANCE = new EmptyRetryClickAction();

    @Override
    public Unit invoke() {
        this.performAction();
        return Unit.INSTANCE;
    }

    EmptyRetryClickAction() {
        super(0);
    }

    public final void performAction() {
    }
}
