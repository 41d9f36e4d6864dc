/*
 * Holds the attachment URL and numeric ID from a JSON response, read through getters, with
 * equality, hashing and a string form based on both values. No code here assigns the fields; they
 * are filled from the JSON keys named in the annotations.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Response received after adding an attachment.
 *
 * @property attachmentUrl URL of the added attachment
 * @property attachmentId ID of the added attachment
 */
public final class AddedAttachmentResponse {
    /**
     * The JSON key "attachment" fills the URL and "id" fills the ID below; a key that does not
     * match the response leaves the field null or zero.
     */
    @SerializedName("attachment")
    private String attachmentUrl;
    @SerializedName("id")
    private int attachmentId;

    public final String getAttachmentUrl() {
        return this.attachmentUrl;
    }

    public final int getAttachmentId() {
        return this.attachmentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddedAttachmentResponse) {
                AddedAttachmentResponse other = (AddedAttachmentResponse)o;
                if (this.attachmentId == other.attachmentId && Intrinsics.areEqual(this.attachmentUrl, other.attachmentUrl)) {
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
        int id = this.attachmentId;
        String url = this.attachmentUrl;
        // Adds the URL hash to the ID times 31, with a null URL counting as 0; for example ID 2
        // with a null URL gives 62.
        int result = (url != null ? url.hashCode() : 0) + id * 31;
        return result;
    }

    @Override
    public String toString() {
        return "AddedAttachmentResponse(id=" + this.attachmentId + ", attachmentUrl=" + this.attachmentUrl + ")";
    }
}
