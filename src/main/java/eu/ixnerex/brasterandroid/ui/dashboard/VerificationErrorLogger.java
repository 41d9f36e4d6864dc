package eu.ixnerex.brasterandroid.ui.dashboard;

import j.w;

/**
 * Kotlin single-argument lambda that logs errors from the refresh subscription. invoke returns
 * Unit to satisfy the function type.
 */
final class VerificationErrorLogger extends j.f0.d.l_2 implements j.f0.c.l_2 {
    public static final VerificationErrorLogger INSTANCE = new VerificationErrorLogger();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return w.a;
    }

    public final void invoke(Throwable it) {
        n.a.a.a(it, "Verification error");
    }

    VerificationErrorLogger() {
        super(1);
    }
}
