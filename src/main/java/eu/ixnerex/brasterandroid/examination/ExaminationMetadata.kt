/*
 * Describes one examination's metadata for JSON through Gson. Several @SerializedName keys differ
 * from the property names, such as age from patient_date_of_birth_pro, patientIdentifier from
 * additionalData and answers from survey. selectionParameters is converted by a custom type
 * adapter.
 */
package eu.ixnerex.brasterandroid.examination

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import eu.ixnerex.SelectionParameters
import eu.ixnerex.brasterandroid.settings.SelectionParametersTypeAdapter

/**
 * Gson fills fields without calling this constructor, so a non-null property whose key is absent
 * from the JSON ends up null at runtime. Nullable properties that are null are omitted on output
 * under Gson's default settings.
 */
data class ExaminationMetadata (

        @JsonAdapter(SelectionParametersTypeAdapter::class)
        @SerializedName(value = "initialFoilParameters")
        val selectionParameters: SelectionParameters,

        @SerializedName("breastSize")
        val breastSize: String,

        @SerializedName("patient_date_of_birth_pro")
        val age: String?,

        @SerializedName("additionalData")
        val patientIdentifier: String?,

        @SerializedName("documentLanguage")
        val documentLanguage: String?,

        @SerializedName("gdprAccepted")
        val gdprAccepted: Boolean?,

        @SerializedName("framesWithWrongFoil")
        val missmatchedMatrices: List<MatrixMismatch>?,

        @SerializedName("platform")
        val platform: String,

        @SerializedName("os_version")
        val osVersion: String,

        @SerializedName("device")
        val device: String,

        @SerializedName("app_version")
        val appVersion: String,

        @SerializedName("firmware_version")
        val firwareVersion: String,

        @SerializedName("survey")
        val answers: List<QuestionAnswerBase>,

        @SerializedName("history")
        val history: List<ExaminationEvent>,

        @SerializedName("token_index")
        val tokenIndex: Int?,

        // Optional, no default value
        @SerializedName("localTimeOutOfSync")
        val localTimeOutOfSync: Boolean?

)
