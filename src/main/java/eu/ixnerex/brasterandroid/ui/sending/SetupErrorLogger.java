package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

import j.f0.d.l_2;
import j.w;

/**
 * One-argument function that logs a failure to load the examination for the view; it returns w.a.
 */
final class SetupErrorLogger extends l_2 implements j.f0.c.l_2 {
    public static final SetupErrorLogger INSTANCE = new SetupErrorLogger();

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable) error);
        return w.a;
    }

    public final void invoke(Throwable it) {
        Timber.v(it, "Unable to setup View");
    }

     SetupErrorLogger() {
        super(1);
    }
}
