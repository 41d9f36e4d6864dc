/*
 * Supplies one shared do-nothing action with no arguments, which an examination row holder uses as
 * its item click until the adapter installs one.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyItemClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyItemClickAction INSTANCE = new EmptyItemClickAction();

    @Override
    public Unit invoke() {
        this.performAction();
        return Unit.INSTANCE;
    }

    EmptyItemClickAction() {
        super(0);
    }

    public final void performAction() {
    }
}
