/*
 * Configuration store backed by a requery reactive entity store that is shared through the
 * constructor. saveAll and deleteAll run synchronously, and getAll returns a deferred Maybe.
 */
package eu.ixnerex.brasterandroid.configuration;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import timber.log.Timber;

import java.util.List;

/**
 * Concrete implementation of ConfigurationStore interface.
 * Uses a ReactiveEntityStore instance to access internal storage.
 *
 * @see ReactiveEntityStore
 */
public final class ConfigurationStoreImpl implements ConfigurationStore {

    private final ReactiveEntityStore<Persistable> dataStore;

    public ConfigurationStoreImpl(final ReactiveEntityStore<Persistable> dataStore) {
        this.dataStore = dataStore;

    }

    @Override
    public void saveAll(List<? extends ConfigurationItem> items) {
        Timber.d("Adding " + items.size() + " configuration items.");
        // blockingGet makes the caller wait until the insert has finished.
        dataStore.insert(items).blockingGet();
    }

    @Override
    public Maybe<List<ConfigurationItem>> getAll() {
        try {
            // All rows are gathered into one list. An empty table still yields an empty list
            // rather than an empty Maybe.
            return dataStore.select(ConfigurationItem.class).get().observable().toList().toMaybe();
        } catch (DatabaseNotOpenException e) {
            // When the database is not open, callers get a Maybe that completes with no value.
            return Maybe.empty();
        }
    }


    @Override
    public void deleteAll() {
            // value() forces the delete to run; the returned row count is discarded.
            dataStore.delete(ConfigurationItem.class)
                    .get()
                    .value();
    }
}
