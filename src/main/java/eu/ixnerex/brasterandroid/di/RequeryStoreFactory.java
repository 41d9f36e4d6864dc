/*
 * Provides the BlockingEntityStore<Persistable> that is the EncryptedDataStore instance itself.
 * get() pulls the data store from its provider, and provideRequeryStore passes it to
 * ReactiveStoreModule.asRequeryStore, which throws on null. It then returns that same object cast,
 * ignoring the module's return value.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.crypto.EncryptedDataStore;
import io.requery.BlockingEntityStore;
import javax.inject.Provider;

public final class RequeryStoreFactory implements Factory<BlockingEntityStore<io.requery.Persistable>> {
    private final ReactiveStoreModule module;
    private final Provider<EncryptedDataStore> requeryStoreProvider;

    public RequeryStoreFactory(ReactiveStoreModule module, Provider<EncryptedDataStore> requeryStoreProvider) {
        this.module = module;
        this.requeryStoreProvider = requeryStoreProvider;
    }

    public static RequeryStoreFactory create(ReactiveStoreModule module, Provider<EncryptedDataStore> requeryStoreProvider) {
        return new RequeryStoreFactory(module, requeryStoreProvider);
    }

    public static BlockingEntityStore<io.requery.Persistable> provideRequeryStore(ReactiveStoreModule module, EncryptedDataStore requeryDataStore) {
        module.asRequeryStore(requeryDataStore);
        // Because asRequeryStore has already rejected null, this check only ever sees a non-null
        // store.
        Preconditions.checkNotNull(requeryDataStore, "Cannot return null from a non-@Nullable @Provides method");
        return (BlockingEntityStore)requeryDataStore;
    }

    @Override
    public BlockingEntityStore<io.requery.Persistable> get() {
        return provideRequeryStore(this.module, (EncryptedDataStore)this.requeryStoreProvider.get());
    }
}
