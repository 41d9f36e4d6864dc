/*
 * Reads and writes the last activated token index for each device SSID through a requery reactive
 * entity store. Lookups return a Maybe that maps the matching row to its int index through
 * TokenIndexMapper. Stores upsert one row per SSID and block until done. A
 * DatabaseNotOpenException in either call is caught: reads then yield an empty Maybe, and writes
 * are logged and skipped.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.reactivex.ReactiveResult;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreLastTokenGateway implements LastTokenGateway {

    private final io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore;


    // constructors
    public DataStoreLastTokenGateway(io.requery.reactivex.ReactiveEntityStore<Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }


    // LastTokenGateway implementation
    @Override
    public Maybe<Integer> getLastTokenIndex(String deviceSsid) {
        Intrinsics.checkParameterIsNotNull(deviceSsid, "deviceSsid");
        try {
            // Filters on the SSID key column, so at most one row can match.
            ReactiveResult op = (ReactiveResult) dataStore.select(LastDeviceToken.class, new QueryAttribute[0]).where(LastDeviceTokenEntity.DEVICE_SSID.eq(deviceSsid)).get();
            return op.maybe().map(TokenIndexMapper.INSTANCE);
        }
        catch (@SuppressWarnings("ErrorNotRethrown") DatabaseNotOpenException ex) {
            return Maybe.empty();
        }
    }

    @Override
    public void storeLastToken(int lastToken, String deviceSsid) {
        // A null SSID or a negative index is silently ignored; for example, storeLastToken(-1,
        // "x") writes nothing.
        if ((deviceSsid == null) || (lastToken < 0))
            return;

        try {
            timber.log.Timber.d("Storing last activated token index " + lastToken + " for device " + deviceSsid  + "}");
            // The upsert on the SSID key replaces any earlier index for that device instead of
            // adding a row.
            dataStore.upsert(LastDeviceToken.FACTORY.create(deviceSsid, lastToken)).blockingGet();
        }
        catch (@SuppressWarnings("ErrorNotRethrown") DatabaseNotOpenException ex) {
            timber.log.Timber.d(ex);
        }
    }
}
