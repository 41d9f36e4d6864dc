package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Provides storage and access to the device credentials (network SSID and password).
 */
public interface DeviceCredentialsStore {
    /**
     * Stores provided credentials in a persistent storage.
     *
     * @param credentials Credentials to store.
     */
    void saveAll(List<IxnerexCredentials> credentials);

    /**
     * Returns Maybe with stored credentials, or empty.
     *
     * @return Stored credentials.
     */
    Maybe<IxnerexCredentials> loadBySsid(String networkSSID);

    /**
     * Returns Maybe with stored credentials, or empty.
     *
     * @return Stored credentials.
     */
    Maybe<List<IxnerexCredentials>> getAll();

    /**
     * Removes stored credentials.
     */
    void deleteAll();

    /**
     * Removes every stored row whose SSID matches the given one.
     */
    void deleteBySsid(String networkSSID);
}
