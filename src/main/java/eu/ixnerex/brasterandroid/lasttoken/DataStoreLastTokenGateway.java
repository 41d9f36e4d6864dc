package eu.ixnerex.brasterandroid.lasttoken;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import h.b.l_2;
import h.c.f_2;
import h.c.u.p;
import h.c.x.d_2;

import j.f0.d.k_2;

public final class DataStoreLastTokenGateway implements LastTokenGateway {

    private final h.c.x.b<f_2> dataStore;


    // constructors
    public DataStoreLastTokenGateway(h.c.x.b<f_2> dataStore) {
        k_2.b(dataStore, "dataStore");
        this.dataStore = dataStore;
    }


    // LastTokenGateway implementation
    @Override
    public l_2<Integer> getLastTokenIndex(String deviceSsid) {
        k_2.b(deviceSsid, "deviceSsid");
        try {
            // Selects rows whose deviceSsid equals the argument; as the key, at most one row
            // should match.
            d_2 op = (d_2) dataStore.a(LastDeviceToken.class, new p[0]).a(LastDeviceTokenEntity.DEVICE_SSID.a(deviceSsid)).get();
            // An empty result gives an empty Maybe; a match is mapped to its int token.
            return op.b().d(TokenIndexMapper.INSTANCE);
        }
        catch (@SuppressWarnings("ErrorNotRethrown") DatabaseNotOpenException ex) {
            return l_2.h();
        }
    }

    @Override
    public void storeLastToken(int lastToken, String deviceSsid) {
        // A null ssid or negative index is silently dropped, so nothing is stored and no error is
        // raised.
        if ((deviceSsid == null) || (lastToken < 0))
            return;

        try {
            n.a.a.a("Storing last activated token index " + lastToken + " for device " + deviceSsid  + "}");
            // Upsert keyed on deviceSsid: an existing row for the device is overwritten, not
            // duplicated.
            dataStore.c(LastDeviceToken.FACTORY.create(deviceSsid, lastToken)).c();
        }
        catch (@SuppressWarnings("ErrorNotRethrown") DatabaseNotOpenException ex) {
            n.a.a.a(ex);
        }
    }
}
