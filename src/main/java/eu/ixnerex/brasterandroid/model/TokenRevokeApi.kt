/*
 * Revokes a token by posting it as a form field. The path has no leading slash, so it resolves
 * relative to the base URL.
 */
package eu.ixnerex.brasterandroid.model;

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenRevokeApi {
    @FormUrlEncoded
    @POST("mobileapi/revoke_token")
    fun revokeToken(@Field("token") token: String): io.reactivex.Observable<ResponseBody>
}
