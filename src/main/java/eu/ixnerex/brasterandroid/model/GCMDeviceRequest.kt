/*
 * Gson body for registering a GCM token with the push service.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName

data class GCMDeviceRequest(
    @SerializedName("registration_id")
    val token: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("device_id")
    val deviceId: Int? = null,
    @SerializedName("active")
    val active: Boolean? = null
)
