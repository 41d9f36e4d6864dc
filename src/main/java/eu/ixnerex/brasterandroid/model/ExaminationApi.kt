/*
 * Declares the Retrofit endpoints for examinations: creating one, uploading its attachment as
 * multipart, and paging through the caller's or one patient's examinations with a filter
 * expression. Each call returns an RxJava Observable, and the request runs only when that
 * Observable is subscribed.
 */
package eu.ixnerex.brasterandroid.model;

import okhttp3.RequestBody

import eu.ixnerex.brasterandroid.model.expression.Expression

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ExaminationApi {
    /**
     * The part name embeds a filename, so the Content-Disposition of every upload names the file
     * examination.tar.
     */
    @Multipart
    @PUT("mobileapi/examinations/{examinationId}")
    fun uploadAttachment(
        @Path("examinationId") examinationId: Int,
        @Part("attachment\"; filename=\"examination.tar\" ") attachment: RequestBody
    ): io.reactivex.Observable<AddedAttachmentResponse>

    @FormUrlEncoded
    @POST("mobileapi/examinations")
    fun createExamination(
        @Field("device_id") deviceId: String,
        @Field("patient_id") patientId: Int?,
        @Field("unit_id") unitId: Int?,
        @Field("test_package") testPackage: Boolean
    ): io.reactivex.Observable<AddedExaminationResponse>

    /**
     * POST carries the Expression filter as a JSON body, while page, size and sort travel in the
     * query string.
     */
    @POST("examination/api/view/getMyExaminations")
    fun getMyExaminations(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
        @Body expression: Expression
    ): io.reactivex.Observable<ExaminationPage>

    @POST("examination/api/view/getExaminationsForPatient/{patientId}")
    fun getExaminationsForPatient(
        @Path("patientId") patientId: Int, @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String,
        @Body expression: Expression
    ): io.reactivex.Observable<ExaminationPage>
}
