/*
 * Keeps one set of database credentials in SharedPreferences, encrypting only the cipher key with
 * the injected Crypto and storing the user hash as plain text. saveCredentials encodes the key as
 * UTF-8, encrypts it under a fixed entity and Base64-encodes the result. loadCredentials reverses
 * those steps, and clearCredentials removes both entries.
 */
package eu.ixnerex.brasterandroid.agreement

import android.content.SharedPreferences
import android.util.Base64

import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.facebook.crypto.exception.CryptoInitializationException
import com.facebook.crypto.exception.KeyChainException

import java.io.IOException
import java.nio.charset.Charset

open class DatabasePassphraseStorage(private val sharedPreferences: SharedPreferences, private val crypto: Crypto) {

    private val charsetName: String = "UTF-8"
    /**
     * Save and load both pass this same alias to Entity.create, so changing it between runs
     * affects reading back keys that were already stored.
     */
    private val passphraseAlias = "databasePassphrase"

    @Throws(CryptoInitializationException::class, KeyChainException::class, IOException::class)
    open fun saveCredentials(databaseCredentials: DatabaseCredentials) {
        val passphraseBytes = databaseCredentials.cipherKey.toByteArray(charset(charsetName))
        // The ciphertext is Base64-encoded because SharedPreferences holds strings, not raw bytes.
        val passphraseBase64 = Base64.encodeToString(crypto.encrypt(passphraseBytes, Entity.create(passphraseAlias)), Base64.DEFAULT)

        // apply() commits both keys in one edit but writes to disk asynchronously.
        sharedPreferences.edit().also {
            it.putString("database-user-hash", databaseCredentials.userHash)
            it.putString("database-cipher-key", passphraseBase64)
        }.apply()
    }

    /**
     * apply() returns Unit, so this always reports true, even before the removal reaches disk.
     */
    open fun clearCredentials(): Boolean = sharedPreferences.edit()
            .remove("database-cipher-key")
            .remove("database-user-hash")
            .apply()
            .let { true }

    @Throws(CryptoInitializationException::class, KeyChainException::class, IOException::class)
    open fun loadCredentials(): DatabaseCredentials? {
        // If either entry is missing, for example before the first save or after clearCredentials,
        // this returns null without attempting decryption.
        val encodedBase64Passphrase = sharedPreferences.getString("database-cipher-key", null) ?: return null
        val userHash = sharedPreferences.getString("database-user-hash", null) ?: return null
        // Base64.decode throws IllegalArgumentException on malformed input.
        val passphraseBytes = Base64.decode(encodedBase64Passphrase, Base64.DEFAULT)
        val decoded = String(crypto.decrypt(passphraseBytes, Entity.create(passphraseAlias)), charset(charsetName))

        return DatabaseCredentials(userHash, decoded)
    }
}
