/*
 * Gson model of one page of patients plus paging metadata: number, size and totalPages place the
 * page within the full result.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName

data class PatientsPage(
    @SerializedName("content")
    val content: List<PatientData>?,
    @SerializedName("first")
    val first: Boolean,
    @SerializedName("last")
    val last: Boolean,
    @SerializedName("number")
    val number: Int,
    @SerializedName("numberOfElements")
    val numberOfElements: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
