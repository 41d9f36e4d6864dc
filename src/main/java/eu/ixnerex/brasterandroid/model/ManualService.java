package eu.ixnerex.brasterandroid.model;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ManualService {
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadManual(@Url String fileUrl);

}
