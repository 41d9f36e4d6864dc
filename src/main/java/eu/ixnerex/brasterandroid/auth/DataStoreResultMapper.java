package eu.ixnerex.brasterandroid.auth;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns the query result of observe() into an Observable of the RefreshToken rows.
 */
final class DataStoreResultMapper<T, R> implements Function {

    public static final DataStoreResultMapper INSTANCE = new DataStoreResultMapper();

    @Override
    public Object apply(Object t) {
        // Unchecked cast; the input must be the result type produced in observe().
        return this.toObservable((h.c.x.d_2) t);
    }

    public final Observable<RefreshToken> toObservable(h.c.x.d_2<RefreshToken> it) {
        return h.b.o0.b.a(it);
    }

}
