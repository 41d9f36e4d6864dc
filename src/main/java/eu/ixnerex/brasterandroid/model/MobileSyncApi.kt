/*
 * Posts the client's current date and receives the server's SystemDate.
 */
package eu.ixnerex.brasterandroid.model;

import retrofit2.http.Body
import retrofit2.http.POST

internal interface MobileSyncApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, ignoring any path
     * in the base URL.
     */
    @POST("/mobileapi/mobile-sync")
    fun sync(@Body currentDateRequest: CurrentDateRequest): io.reactivex.Observable<SystemDate>
}
