/*
 * Maps the Unit emitted after the logs are sent to true, so that this step fits the Boolean login
 * chain.
 */
package eu.ixnerex.brasterandroid.ui.login;

import kotlin.Unit;

final class TrueMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final TrueMapper INSTANCE = new TrueMapper();

    @Override
    public Object apply(Object obj) {
        return a((Unit) obj);
    }

    public final boolean a(Unit it) {
        return true;
    }
}
