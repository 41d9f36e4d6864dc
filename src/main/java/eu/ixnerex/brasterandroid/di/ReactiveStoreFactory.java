/*
 * Adapts the blocking requery store into a ReactiveEntityStore. get() fetches the
 * BlockingEntityStore from its provider and passes it, together with the module, to
 * provideReactiveStore, which calls ReactiveStoreModule.asReactiveStore and null-checks the
 * result. RequeryStoreFactory produces exactly the BlockingEntityStore<Persistable> type this
 * factory consumes.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.requery.BlockingEntityStore;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

public final class ReactiveStoreFactory implements Factory<ReactiveEntityStore<io.requery.Persistable>> {
    private final ReactiveStoreModule module;
    private final Provider<BlockingEntityStore<io.requery.Persistable>> storeProvider;

    public ReactiveStoreFactory(ReactiveStoreModule module, Provider<BlockingEntityStore<io.requery.Persistable>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static ReactiveStoreFactory create(ReactiveStoreModule module, Provider<BlockingEntityStore<io.requery.Persistable>> storeProvider) {
        return new ReactiveStoreFactory(module, storeProvider);
    }

    public static ReactiveEntityStore<io.requery.Persistable> provideReactiveStore(ReactiveStoreModule module, BlockingEntityStore<io.requery.Persistable> entityStore) {
        ReactiveEntityStore<io.requery.Persistable> reactiveStore = module.asReactiveStore(entityStore);
        Preconditions.checkNotNull(reactiveStore, "Cannot return null from a non-@Nullable @Provides method");
        return reactiveStore;
    }

    @Override
    public ReactiveEntityStore<io.requery.Persistable> get() {
        // The raw BlockingEntityStore cast drops the generic argument, so the Persistable type is
        // not rechecked at run time.
        return provideReactiveStore(this.module, (BlockingEntityStore)this.storeProvider.get());
    }
}
