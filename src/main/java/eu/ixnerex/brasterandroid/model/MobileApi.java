/*
 * Retrofit endpoints under mobileapi for reading and setting examination tokens and for listing,
 * registering and removing devices; the write calls return the raw ResponseBody.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;

import io.reactivex.Observable;

public abstract interface MobileApi {

    @GET("mobileapi/examination_token")
    public abstract Observable<ArrayList<DeviceTokens>> getExaminationTokens();

    @PUT("mobileapi/examination_token")
    public abstract Observable<ResponseBody> putExaminationToken(@Body DeviceActiveToken deviceActiveToken);

    @PUT("mobileapi/device")
    public abstract Observable<ResponseBody> putDevice(@Body DeviceForRegister deviceForRegister);

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP form with hasBody is
     * used to send the device list.
     */
    @HTTP(method = "DELETE", path = "mobileapi/device", hasBody = true)
    public abstract Observable<ResponseBody> deleteDevices(@Body List<DeviceForUnregister> deviceForUnregister);

    @GET("mobileapi/device")
    public abstract Observable<List<RegisteredDevice>> getDevices();
}
