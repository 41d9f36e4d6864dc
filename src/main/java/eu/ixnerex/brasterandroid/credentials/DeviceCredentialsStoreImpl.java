/*
 * Credential store that converts between IxnerexCredentials and persisted DeviceCredentials rows
 * through a shared requery reactive entity store. Writes and deletes block until done, while reads
 * return deferred Maybe values mapped back through the mapper singletons. Each method catches
 * DatabaseNotOpenException. Writes and deletes then only log, loadBySsid yields an empty Maybe,
 * and getAll yields an empty list.
 */
package eu.ixnerex.brasterandroid.credentials;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.query.Expression;
import io.requery.query.LogicalCondition;
import io.requery.reactivex.ReactiveEntityStore;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides interface to device credential storage.
 */
public class DeviceCredentialsStoreImpl implements DeviceCredentialsStore {

    private final ReactiveEntityStore<Persistable> dataStore;

    public DeviceCredentialsStoreImpl(ReactiveEntityStore<Persistable> dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Shared by loadBySsid and deleteBySsid so both match rows by the same exact SSID comparison.
     */
    private LogicalCondition<? extends Expression<String>, ?> ssidQuery(String expectedSSID) {
                return DeviceCredentialsEntity.SSID.eq(expectedSSID);
    }

    @Override
    public void saveAll(List<IxnerexCredentials> credentialsList) {
        try {
            Timber.d("Storing " + credentialsList.size() + " device credentials");
            // The list is presized from the input: collectionSizeOrDefault returns the list's own
            // size here, because a List is a Collection, and falls back to 10 only for
            // non-collections.
            Collection<DeviceCredentialsEntity> entities =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(credentialsList, 10));
            for (IxnerexCredentials c : credentialsList) {
                // networkSSID becomes the stored ssid, and the password and expiration date are
                // copied as-is.
                entities.add(DeviceCredentials.FACTORY.create(
                        c.getNetworkSSID(),
                        c.getPassword(), c.getExpirationDate()));
            }
            // blockingGet waits for the insert to complete before returning.
            dataStore.insert(entities).blockingGet();
        } catch (DatabaseNotOpenException e) {
            Timber.e(e);
        }
    }

    @Override
    public void deleteBySsid(String networkSSID) {
        try {
            // A DatabaseNotOpenException is caught here, as in the other methods of this
            // class.
            Integer deleted = dataStore.delete(DeviceCredentials.class)
                    .where(ssidQuery(networkSSID))
                    .get()
                    .value();
            // A log line is written only when at least one row was removed.
            if (deleted > 0) {
                Timber.d("Removed " + deleted + " device credentials for SSID: " + networkSSID + ".");
            }
        } catch (DatabaseNotOpenException e) {
            Timber.e(e);
        }
    }

    @Override
    public Maybe<IxnerexCredentials> loadBySsid(String networkSSID) {
        try {
            // limit(1) caps the result at one row even when several rows share the SSID, and
            // maybe() completes empty when none match.
            return dataStore.select(DeviceCredentials.class)
                    .where(ssidQuery(networkSSID))
                    .limit(1)
                    .get()
                    .maybe()
                    .map(CredentialMapperForSsid.INSTANCE);
        } catch (DatabaseNotOpenException e) {
            // Mapping an empty Maybe keeps it empty while giving the declared result type.
            return Maybe.<DeviceCredentials>empty().map(CredentialMapperForSsid.INSTANCE);
        }
    }

    @Override
    public Maybe<List<IxnerexCredentials>> getAll() {
        try {
            // Every row is mapped and then collected. toList emits a list even when the table is
            // empty, so the Maybe always carries a value on success.
            return dataStore.select(DeviceCredentials.class)
                    .get()
                    .observable()
                    .map(CredentialMapperForAll.INSTANCE)
                    .toList()
                    .toMaybe();
        } catch (DatabaseNotOpenException e) {
            // Unlike the configuration store, this returns an empty list, not an empty Maybe, when
            // the database is not open.
            return Maybe.just(CollectionsKt.emptyList());
        }
    }

    @Override
    public void deleteAll() {
        try {
            // value() forces the delete to execute; the row count is ignored.
            dataStore.delete(DeviceCredentials.class).get().value();
        } catch (DatabaseNotOpenException e) {
            Timber.e(e);
        }
    }
}
