/*
 * A shared zero-argument function object whose invoke does nothing and returns Unit, usable
 * wherever an optional callback needs a harmless default.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DoNothingAction extends Lambda implements Function0 {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    DoNothingAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
