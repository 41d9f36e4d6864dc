/*
 * Turns any throwable into Boolean true, so the presenter's selected-unit step lets login continue
 * whatever the error; a ignores its argument.
 */
package eu.ixnerex.brasterandroid.ui.login;

final class ThrowableTrueMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ThrowableTrueMapper INSTANCE = new ThrowableTrueMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return Boolean.valueOf(a((Throwable) obj));
    }

    public final boolean a(Throwable it) {
        return true;
    }
}
