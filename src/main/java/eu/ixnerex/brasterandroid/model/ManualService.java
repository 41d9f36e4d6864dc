package eu.ixnerex.brasterandroid.model;

import io.reactivex.Single;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ManualService {
    @Streaming
    @GET
    Single<Response<ResponseBody>> downloadManual(@Url String fileUrl);

}
