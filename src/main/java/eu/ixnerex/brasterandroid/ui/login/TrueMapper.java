package eu.ixnerex.brasterandroid.ui.login;

import j.w;

/**
 * Maps the Unit from sendLogs to true so it fits the Boolean chain.
 */
final class TrueMapper<T, R> implements h.b.i0.o<T, R> {
    public static final TrueMapper INSTANCE = new TrueMapper();

    @Override
    public Object a(Object obj) {
        return a((w) obj);
    }

    public final boolean a(w it) {
        return true;
    }
}
