/*
 * Describes one history entry that Gson writes under the keys type, timestamp and details, and
 * provides factories for each kind. The timestamp defaults to the wall-clock time at construction,
 * so an entry is stamped when built, not when sent.
 */
package eu.ixnerex.brasterandroid.examination

import com.google.gson.annotations.SerializedName
import eu.ixnerex.wifi.ConnectionType

/**
 * One entry of the examination's history, sent in its metadata: what happened, when, and its
 * details where it has any.
 */
data class ExaminationEvent(
        @SerializedName("type")
        val type: ExaminationEventType,

        @SerializedName("timestamp")
        val timestamp: Long = System.currentTimeMillis(),

        @SerializedName("details")
        val details: String? = null
) {
    companion object {
        @JvmStatic
        fun create(type: ExaminationEventType) = ExaminationEvent(type)

        fun connectionEvent(connectionType: ConnectionType) =
                ExaminationEvent(ExaminationEventType.CONNECTION_SWITCHED, details = connectionType.name)

        /**
         * Example: index 3, timestamp 1000 and type 2 give the details "index=3, timestamp=1000,
         * type=2"; type is a signed byte, so values above 127 print as negative.
         */
        fun imageReceivedEvent(index: Int, timestamp: Long, type: Byte) =
                ExaminationEvent(ExaminationEventType.IMAGE_RECEIVED, details = "index=$index, timestamp=$timestamp, type=$type")
    }
}
