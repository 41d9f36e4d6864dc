package eu.ixnerex.brasterandroid.ui.login;

/**
 * Turns any error into true; used so a failed selected-unit load never blocks login.
 */
final class ThrowableTrueMapper<T, R> implements h.b.i0.o<T, R> {
    public static final ThrowableTrueMapper INSTANCE = new ThrowableTrueMapper();

    @Override // h.b.i0.o
    public Object a(Object obj) {
        return Boolean.valueOf(a((Throwable) obj));
    }

    public final boolean a(Throwable it) {
        return true;
    }
}
