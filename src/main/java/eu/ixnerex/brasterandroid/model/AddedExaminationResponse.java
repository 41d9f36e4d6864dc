/*
 * Carries the examination ID and device ID from a JSON response, with equality, hashing and string
 * output based on both fields.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response received after adding an examination.
 *
 * @property examinationId ID of the uploaded examination
 */
public final class AddedExaminationResponse {
    @SerializedName("id")
    private int examinationId;
    /**
     * Only the examination ID has a getter; the device ID is read only by equals, hashCode and
     * toString.
     */
    @SerializedName("device_id")
    private String deviceId;


    public final int getExaminationId() {
        return this.examinationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddedExaminationResponse) {
                AddedExaminationResponse other = (AddedExaminationResponse)o;
                if (this.examinationId == other.examinationId && Intrinsics.areEqual(this.deviceId, other.deviceId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result;
        // The ID times 31 plus the device ID hash, with null counting as 0; for example ID 3 with
        // no device ID gives 93.
        result = this.examinationId * 31;
        String deviceId = this.deviceId;
        return result + (deviceId != null ? deviceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddedExaminationResponse(id=" + this.examinationId + ", deviceId=" + this.deviceId + ")";
    }
}
