/*
 * Hashes text as UTF-8 with SHA-256 and returns the digest as a hex string via HexKt. One
 * MessageDigest is created lazily on first use and reused for every call.
 */
package eu.ixnerex.brasterandroid.crypto

import eu.ixnerex.core.HexKt
import java.io.UnsupportedEncodingException
import java.security.MessageDigest

class Sha256Hasher {
    private val digestLazy by lazy { MessageDigest.getInstance("SHA-256") }

    fun hash(text: String): String {
        // Clears any leftover state in the shared digest before hashing.
        getDigest().reset()
        val digestHexBytes = getDigest().digest(text.toUtf8Bytes())
        return HexKt.toNonFormattedHexString(digestHexBytes)
    }

    private fun getDigest(): MessageDigest {
        return digestLazy
    }

    private fun String.toUtf8Bytes(): ByteArray {
        return try {
            this.toByteArray(charset = Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            this.toByteArray()
        }
    }
}
