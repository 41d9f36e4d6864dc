/*
 * Turns a requery query result into an Observable that emits each RefreshToken row in turn;
 * RefreshTokenStoreImpl.observe passes the shared INSTANCE to concatMap.
 */
package eu.ixnerex.brasterandroid.auth;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class DataStoreResultMapper<T, R> implements Function {

    public static final DataStoreResultMapper INSTANCE = new DataStoreResultMapper();

    @Override
    public Object apply(Object t) {
        return this.toObservable((io.requery.reactivex.ReactiveResult) t);
    }

    public final Observable<RefreshToken> toObservable(io.requery.reactivex.ReactiveResult<RefreshToken> it) {
        return io.reactivex.rxkotlin.ObservableKt.toObservable(it);
    }

}
