/*
 * Turns a user password into one Conceal key, which serves as both cipher and MAC key, and
 * supplies random IVs. setPassword must be called first; until then, and after destroyKeys, both
 * key getters throw IllegalStateException.
 */
package eu.ixnerex.brasterandroid.crypto

import com.facebook.crypto.Conceal
import com.facebook.crypto.keychain.KeyChain
import java.security.SecureRandom

class AlternatePasswordKeyChain (
        private val conceal: Conceal,
        private val secureRandom: SecureRandom
) : KeyChain {
    private var key: ByteArray? = null

    /**
     * Key length and salt come from PasswordSecrets, so the same password always yields the same
     * key bytes.
     */
    private fun deriveKey(password: String): ByteArray =
            conceal.createPasswordBasedKeyDerivation().apply {
                setKeyLengthInBytes(PasswordSecrets.getTagLength())
                setSalt(PasswordSecrets.getSeed().toByteArray(Charsets.UTF_8))
                setPassword(password)
            }.generate()

    fun setPassword(password: String){
        key = deriveKey(password)
    }

    override fun destroyKeys() {
        // Zeroes the array in place before dropping it, so any reference earlier returned by the
        // key getters also sees zeros.
        key?.fill(0)
        key = null
    }

    // The same derived key serves as cipher key and MAC key.
    override fun getCipherKey(): ByteArray =
            key ?: throw IllegalStateException("It's required to set the password.")

    override fun getMacKey(): ByteArray =
            key ?: throw IllegalStateException("It's required to set the password.")

    override fun getNewIV(): ByteArray =
            ByteArray(PasswordSecrets.getIvLength()).apply {
                secureRandom.nextBytes(this)
            }
}
