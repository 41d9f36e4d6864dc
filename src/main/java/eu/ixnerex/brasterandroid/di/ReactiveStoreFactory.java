package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.requery.BlockingEntityStore;
import io.requery.reactivex.ReactiveEntityStore;
import javax.inject.Provider;

/**
 * Depends on the BlockingEntityStore binding, which in turn wraps the EncryptedDataStore.
 */
public final class ReactiveStoreFactory implements Factory<ReactiveEntityStore<h.c.f_2>> {
    private final ReactiveStoreModule module;
    private final Provider<BlockingEntityStore<h.c.f_2>> storeProvider;

    public ReactiveStoreFactory(ReactiveStoreModule module, Provider<BlockingEntityStore<h.c.f_2>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static ReactiveStoreFactory create(ReactiveStoreModule module, Provider<BlockingEntityStore<h.c.f_2>> storeProvider) {
        return new ReactiveStoreFactory(module, storeProvider);
    }

    /**
     * Each call wraps the store again with ReactiveSupport; a null wrapper throws
     * NullPointerException.
     */
    public static ReactiveEntityStore<h.c.f_2> provideReactiveStore(ReactiveStoreModule module, BlockingEntityStore<h.c.f_2> entityStore) {
        ReactiveEntityStore<h.c.f_2> reactiveStore = module.asReactiveStore(entityStore);
        Preconditions.checkNotNull(reactiveStore, "Cannot return null from a non-@Nullable @Provides method");
        return reactiveStore;
    }

    @Override
    public ReactiveEntityStore<h.c.f_2> get() {
        return provideReactiveStore(this.module, (BlockingEntityStore)this.storeProvider.get());
    }
}
