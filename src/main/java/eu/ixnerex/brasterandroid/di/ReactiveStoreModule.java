package eu.ixnerex.brasterandroid.di;

import eu.ixnerex.brasterandroid.crypto.EncryptedDataStore;
import io.requery.BlockingEntityStore;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import kotlin.jvm.internal.Intrinsics;

/**
 * Not final, so it can be subclassed to supply other stores.
 */
public class ReactiveStoreModule {
    /**
     * Wraps the blocking store with requery's ReactiveSupport; both stores share the same h.c.f_2
     * entity type.
     */
    public ReactiveEntityStore<h.c.f_2> asReactiveStore(BlockingEntityStore<h.c.f_2> entityStore) {
        Intrinsics.checkParameterIsNotNull(entityStore, "entityStore");
        ReactiveEntityStore reactiveStore = ReactiveSupport.toReactiveStore(entityStore);
        Intrinsics.checkExpressionValueIsNotNull(reactiveStore, "ReactiveSupport.toReactiveStore(entityStore)");
        return reactiveStore;
    }

    /**
     * No conversion happens here: the EncryptedDataStore must itself be a BlockingEntityStore, or
     * the cast throws ClassCastException.
     */
    public BlockingEntityStore<h.c.f_2> asRequeryStore(EncryptedDataStore requeryDataStore) {
        Intrinsics.checkParameterIsNotNull(requeryDataStore, "requeryDataStore");
        return (BlockingEntityStore)requeryDataStore;
    }
}
