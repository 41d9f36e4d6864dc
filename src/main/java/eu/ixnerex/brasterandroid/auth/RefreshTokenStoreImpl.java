/*
 * Keeps at most one refresh token row in the requery data store: saving first deletes every
 * RefreshToken row, checks that the count is zero, then inserts and waits for the insert.
 * Observing runs a select when subscribed and emits each stored row in order.
 */
package eu.ixnerex.brasterandroid.auth;

import io.requery.meta.QueryAttribute;

import io.reactivex.Observable;
import io.requery.Persistable;

import java.util.concurrent.Callable;

public class RefreshTokenStoreImpl implements RefreshTokenStore {

    private final io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore;

    public RefreshTokenStoreImpl(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public Observable<RefreshToken> observe() {
        // fromCallable runs the query only at subscription; concatMap with DataStoreResultMapper
        // flattens the result into single rows, so an empty table completes with no items.
        return Observable.fromCallable(new Callable<io.requery.reactivex.ReactiveResult<RefreshToken>>() {
            @Override
            public final io.requery.reactivex.ReactiveResult<RefreshToken> call() {
                return (io.requery.reactivex.ReactiveResult) dataStore.select(RefreshToken.class, new QueryAttribute[0]).get();
            }
        }).concatMap(DataStoreResultMapper.INSTANCE);
    }

    @Override
    public void save(RefreshToken refreshToken) {
        // Locking on the store object makes clear, count and insert one step with respect to other
        // saves on the same store.
        synchronized (dataStore) {
            clear();

            boolean b = hasNoRefreshToken();
            if (!b) {
                throw new IllegalStateException("There could be only one refreshToken");
            }
            RefreshToken t = (RefreshToken) dataStore.insert(refreshToken).blockingGet();
        }
    }

    @Override
    public void clear() {
        io.requery.reactivex.ReactiveScalar clearResult = (io.requery.reactivex.ReactiveScalar) dataStore.delete(RefreshToken.class).get();
        clearResult.value();
    }

    private boolean hasNoRefreshToken() {
        boolean b = true;
        boolean v;
        try {
            // If the count query throws, this returns true and the insert still goes ahead; a null
            // count is treated as rows present.
            Integer i = (Integer) ((io.requery.reactivex.ReactiveScalar) dataStore.count(RefreshToken.class).get()).value();
            if (i == null || i.intValue() != 0) {
                b = false;
            }
            v = b;
        } catch (Throwable t) {
            v = b;
        }
        return v;
    }

}
