package eu.ixnerex.brasterandroid.model;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit interface for retrieving local server information.
 */
public interface LocalServerApi {
   /**
    * The path segment is inserted into the URL, so the caller supplies the already-hashed value.
    */
   @GET("public/{userHashEmail}/localServer")
   Observable<LocalUrl> getLocalServer(@Path("userHashEmail") String userHashEmail);
}
