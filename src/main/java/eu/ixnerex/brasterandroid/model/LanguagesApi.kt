/*
 * Retrofit endpoint that fetches the available languages as a list of strings.
 */
package eu.ixnerex.brasterandroid.model;

import retrofit2.http.GET

internal interface LanguagesApi {
    @GET("mobileapi/languages")
    fun getLanguages(): io.reactivex.Observable<List<String>>
}
