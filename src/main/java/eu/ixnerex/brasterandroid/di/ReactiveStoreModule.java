/*
 * Supplies two views of the same store: asRequeryStore exposes an EncryptedDataStore as a requery
 * BlockingEntityStore, and asReactiveStore wraps that blocking store for RxJava use. Both methods
 * reject a null argument through Kotlin's parameter checks.
 */
package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.crypto.EncryptedDataStore;
import io.requery.BlockingEntityStore;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import kotlin.jvm.internal.Intrinsics;

public class ReactiveStoreModule {
    /**
     * Wraps the blocking store with requery's ReactiveSupport; both stores share the same io.requery.Persistable
     * entity type.
     */
    public ReactiveEntityStore<io.requery.Persistable> asReactiveStore(BlockingEntityStore<io.requery.Persistable> entityStore) {
        Intrinsics.checkParameterIsNotNull(entityStore, "entityStore");
        ReactiveEntityStore reactiveStore = ReactiveSupport.toReactiveStore(entityStore);
        // This guards the library's return value, so a null from toReactiveStore throws here
        // instead of escaping to callers.
        Intrinsics.checkExpressionValueIsNotNull(reactiveStore, "ReactiveSupport.toReactiveStore(entityStore)");
        return reactiveStore;
    }

    public BlockingEntityStore<io.requery.Persistable> asRequeryStore(EncryptedDataStore requeryDataStore) {
        Intrinsics.checkParameterIsNotNull(requeryDataStore, "requeryDataStore");
        // No wrapping happens here: the same object is returned, so the EncryptedDataStore must
        // also be a BlockingEntityStore or the cast fails.
        return (BlockingEntityStore)requeryDataStore;
    }
}
