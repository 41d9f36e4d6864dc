/*
 * Gson model of a server response that carries an encryption key and a user hash.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName

data class EncryptionKeyResponse(
    @SerializedName("encryptionKey")
    val encryptionKey: String,
    @SerializedName("userHash")
    val userHash: String
)
