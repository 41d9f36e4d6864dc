/*
 * Checks that DatabaseKeyManager stores database credentials encrypted under a password. After
 * reset, loadCredentials must return them for the same password and throw IOException for another.
 * The manager is built from two Conceal key chains that share one SecureRandom, passphrase storage
 * kept in the private "keys" preferences, and an EncryptedDataStore given a null data source
 * factory, since this test only saves and loads credentials.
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

import java.io.IOException;
import java.security.SecureRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database credentials are kept encrypted under the user's password: read back after a lock
 * with the same password, and not with another.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseKeyManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Conceal conceal = AndroidConceal.get();
    private final SecureRandom random = SecureRandomFix.createLocalSecureRandom();
    /**
     * The same passphrase key chain is handed to the manager and also used to build the 256-bit
     * crypto of the passphrase storage.
     */
    private final PasswordKeyChain passphraseKeyChain = new PasswordKeyChain(conceal, random);
    private final Sha256Hasher sha256 = new Sha256Hasher();
    private final EncryptedDataStore dataStore = new EncryptedDataStore(sha256, null);
    private final DatabaseKeyManager keyManager = new DatabaseKeyManager(dataStore,
            new AlternatePasswordKeyChain(conceal, random), passphraseKeyChain,
            new DatabasePassphraseStorage(context.getSharedPreferences("keys", Context.MODE_PRIVATE),
                    conceal.createCrypto256Bits(passphraseKeyChain)),
            sha256);

    @Test
    public void credentialsAreReadBackAfterLockOnlyWithTheSamePassword() throws Exception {
        keyManager.savePassword("password", new DatabaseCredentials("user-hash", "cipher-key"));
        // reset stands for the lock between saving and loading.
        keyManager.reset();

        DatabaseCredentials loaded = keyManager.loadCredentials("password");
        assertEquals("user-hash", loaded.getUserHash());
        assertEquals("cipher-key", loaded.getCipherKey());

        keyManager.reset();
        // Each load follows its own reset, so the wrong password is tried against the locked
        // manager; only IOException counts as the refusal, and a return fails through fail().
        try {
            keyManager.loadCredentials("another password");
            fail("credentials decrypted with another password");
        } catch (IOException expected) {
        }
    }
}
