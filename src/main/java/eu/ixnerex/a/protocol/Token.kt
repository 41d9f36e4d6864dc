/*
 * Wraps a hex-string token; bytes re-decodes it through HexKt on each access, while length is
 * computed once.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.camera.spec.OutputMessage
import eu.ixnerex.core.HexKt

class Token(private val token: String): OutputMessage {
    val length = bytes.size

    val bytes: ByteArray
        get() = HexKt.hexToBytes(token)

    override fun toString() = "Token [$token]"
}
