/*
 * Gson body for the log upload. A null log is left out of the JSON.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName

data class SendLogRequest(
    @SerializedName("log")
    val log: String? = null
)
