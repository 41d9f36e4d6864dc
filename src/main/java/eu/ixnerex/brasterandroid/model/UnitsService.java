package eu.ixnerex.brasterandroid.model;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Posts a list of unit ids and receives a list of SingleUnit. The path has no leading slash, so it
 * resolves relative to the Retrofit base URL.
 */
public interface UnitsService {
    @POST("mobileapi/unit-names")
    Observable<List<SingleUnit>> fetchUnitNames(
        @Body List<Integer> unitIds
    );
}
