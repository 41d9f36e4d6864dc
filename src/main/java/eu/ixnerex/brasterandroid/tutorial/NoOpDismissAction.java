package eu.ixnerex.brasterandroid.tutorial;

import j.Unit;
import j.f0.c.Function0;
import j.f0.d.Lambda;

/**
 * Used when no dismiss action is given; closing the dialog does nothing.
 */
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
