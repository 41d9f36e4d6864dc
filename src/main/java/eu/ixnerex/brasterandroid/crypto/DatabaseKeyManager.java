/*
 * Coordinates two keychains, the stored database credentials and the encrypted data store. A user
 * password is set on passphraseKeyChain before credentials are saved or loaded. Loaded credentials
 * then feed unlockDatabase, which opens the data store and derives the other keychain's password
 * from the cipher key. reset locks the store and destroys both keychains' keys, while
 * deletePassphrase separately clears the stored credentials.
 */
package eu.ixnerex.brasterandroid.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;

import eu.ixnerex.brasterandroid.agreement.DatabaseCredentials;
import eu.ixnerex.brasterandroid.agreement.DatabasePassphraseStorage;

/**
 * Stores the database credentials protected by the user password and uses them
 * to unlock or lock the encrypted database.
 */
public class DatabaseKeyManager {
    public DatabaseKeyManager(EncryptedDataStore encryptedRequeryDataStore,
            AlternatePasswordKeyChain passwordBackedKeyChain,
            PasswordKeyChain databasePassphraseKeyChain,
            DatabasePassphraseStorage databasePassphraseStorage,
            Sha256Hasher sha256) {
        this.dataStore = encryptedRequeryDataStore;
        this.passwordKeyChain = passwordBackedKeyChain;
        this.passphraseKeyChain = databasePassphraseKeyChain;
        this.passphraseStorage = databasePassphraseStorage;
        this.sha256 = sha256;
    }

    public void savePassword(String userPassword, DatabaseCredentials databaseCredentials)
            throws CryptoInitializationException, KeyChainException, IOException {
        // This is the same order loadCredentials uses: the keychain gets the password before the
        // storage call.
        this.passphraseKeyChain.setPassword(userPassword);
        this.passphraseStorage.saveCredentials(databaseCredentials);
    }

    /**
     * Saved credentials stay in storage; deletePassphrase is the call that clears them.
     */
    public void reset() {
        this.dataStore.lock();
        this.passwordKeyChain.destroyKeys();
        this.passphraseKeyChain.destroyKeys();
    }

    public DatabaseCredentials loadCredentials(String userPassword)
            throws CryptoInitializationException, KeyChainException, IOException {
        this.passphraseKeyChain.setPassword(userPassword);
        return this.passphraseStorage.loadCredentials();
    }

    public void unlockDatabase(DatabaseCredentials databaseCredentials)
            throws CryptoInitializationException {
        // EncryptedDataStore.unlock hashes both values again with SHA-256 before opening the
        // database; if the store is already unlocked, that call only logs.
        this.dataStore.unlock(databaseCredentials.getUserHash(), databaseCredentials.getCipherKey());
        // Runs only after unlock returns, including when unlock only logged because the store was
        // already open.
        this.passwordKeyChain.setPassword(sha256.hash(databaseCredentials.getCipherKey()));
    }

    public void deletePassphrase() {
        this.passphraseStorage.clearCredentials();
    }

    private final EncryptedDataStore dataStore;
    private final AlternatePasswordKeyChain passwordKeyChain;
    private final PasswordKeyChain passphraseKeyChain;
    private final DatabasePassphraseStorage passphraseStorage;
    private final Sha256Hasher sha256;

}
