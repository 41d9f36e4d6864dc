/*
 * Retrofit endpoint that posts a SendLogRequest body to /mobileapi/log and emits Unit.
 */
package eu.ixnerex.brasterandroid.model;

import io.reactivex.Observable;
import kotlin.Unit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogService {
    @POST("/mobileapi/log")
    Observable<Unit> sendLog(@Body SendLogRequest body);
}
