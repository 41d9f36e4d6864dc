/*
 * Checks that DatabaseKeyManager.unlockDatabase opens the EncryptedDataStore with the key in the
 * credentials. A reset must make reads fail with DatabaseNotOpenException, and an unlock with
 * another key must leave nothing readable. The store here has a real SqlCipherDataSourceFactory,
 * so the row written before the lock must come back after the second unlock.
 */
package eu.ixnerex.brasterandroid.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SecureRandomFix;
import com.facebook.crypto.Conceal;

import eu.ixnerex.brasterandroid.agreement.DatabaseCredentials;
import eu.ixnerex.brasterandroid.agreement.DatabasePassphraseStorage;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItemEntity;

import io.requery.meta.QueryAttribute;

import java.security.SecureRandom;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The encrypted database opened with the key from the server: data written is read back after a
 * lock and an unlock with the same key, and the database refuses another key.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Conceal conceal = AndroidConceal.get();
    private final SecureRandom random = SecureRandomFix.createLocalSecureRandom();
    private final PasswordKeyChain passphraseKeyChain = new PasswordKeyChain(conceal, random);
    private final Sha256Hasher sha256 = new Sha256Hasher();
    private final EncryptedDataStore dataStore = new EncryptedDataStore(sha256, new SqlCipherDataSourceFactory(context));
    private final DatabaseKeyManager keyManager = new DatabaseKeyManager(dataStore,
            new AlternatePasswordKeyChain(conceal, random), passphraseKeyChain,
            new DatabasePassphraseStorage(context.getSharedPreferences("keys", Context.MODE_PRIVATE),
                    conceal.createCrypto256Bits(passphraseKeyChain)),
            sha256);

    /**
     * Reads every ConfigurationItem row with no condition; used both to read the data back and to
     * probe whether reads fail.
     */
    private List<ConfigurationItem> storedItems() {
        return dataStore.select(ConfigurationItem.class, new QueryAttribute[0]).get().toList();
    }

    @Test
    public void dataIsReadBackAfterLockAndUnlockAndNotWithAnotherKey() throws Exception {
        DatabaseCredentials credentials = new DatabaseCredentials("user-hash", "key-from-server");
        // Unlocked with user-hash and key-from-server; the second unlock reuses this same
        // credentials object.
        keyManager.unlockDatabase(credentials);
        ConfigurationItemEntity item = new ConfigurationItemEntity();
        item.setAddress(7);
        item.setValue("seven");
        // One row, address 7 and value "seven", written while the store is unlocked.
        dataStore.insert(item);

        keyManager.reset();
        // After reset, a read must throw DatabaseNotOpenException rather than return an empty
        // list.
        try {
            storedItems();
            fail("locked database was read");
        } catch (DatabaseNotOpenException expected) {
        }

        keyManager.unlockDatabase(credentials);
        List<ConfigurationItem> items = storedItems();
        // Exactly the one row comes back with its address and value, so the data outlived the
        // lock.
        assertEquals(1, items.size());
        assertEquals(7, items.get(0).getAddress());
        assertEquals("seven", items.get(0).getValue());

        keyManager.reset();
        // Same user hash, different key: unlockDatabase is outside the try, so it must not throw;
        // the failure is expected on the first read.
        keyManager.unlockDatabase(new DatabaseCredentials("user-hash", "another key"));
        // A broader catch than in the locked case: any RuntimeException from the read counts as
        // the wrong key being refused.
        try {
            storedItems();
            fail("database opened with another key");
        } catch (RuntimeException expected) {
        }
    }
}
