/*
 * Registers and unregisters the device's GCM token with the push service. Both paths begin with a
 * slash, so Retrofit resolves them against the host root and drops any path in the base URL.
 */
package eu.ixnerex.brasterandroid.model;

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PushDeviceApi {
    @POST("/api/push/device/gcm")
    fun registerDevice(@Body deviceRequest: GCMDeviceRequest): io.reactivex.Observable<GcmDeviceResponse>

    /**
     * Unregistering puts the registration token itself in the path.
     */
    @DELETE("/api/push/device/gcm/{registrationId}")
    fun unregisterDevice(@Path("registrationId") registrationId: String): io.reactivex.Observable<ResponseBody>
}
