/*
 * A shared zero-argument function whose invocation does nothing and returns Unit, used as the
 * fallback dismiss action when createTutorial$default is called with bit 0 of its mask set.
 */
package eu.ixnerex.brasterandroid.tutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpDismissAction extends Lambda implements Function0 {

    NoOpDismissAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }

    public final void onDismiss() {

    }

    public static final NoOpDismissAction INSTANCE;

    static {
        NoOpDismissAction noOpDismissAction = new NoOpDismissAction();
        INSTANCE = noOpDismissAction;
    }
}
