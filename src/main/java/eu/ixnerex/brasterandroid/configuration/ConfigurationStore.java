package eu.ixnerex.brasterandroid.configuration;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Handles reading and writing configuration values to the internal storage.
 */
public interface ConfigurationStore {

    /**
     * Saves configuration items list to database.
     *
     * @param items Configuration to save.
     */
    @SuppressWarnings("unused")
    void saveAll(List<? extends ConfigurationItem> items);

    /**
     * Loads all stored configuration items.
     *
     * @return Stored configuration items.
     */
    Maybe<List<ConfigurationItem>> getAll();

    /**
     * Cleans up the database
     */
    void deleteAll();
}
