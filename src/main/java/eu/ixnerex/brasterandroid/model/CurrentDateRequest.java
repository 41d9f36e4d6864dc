/*
 * Gson request body that wraps a single date string under the JSON key currentDate. The field is
 * final and set only by the constructor, and equality and hashing follow that string.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentDateRequest {
    @SerializedName("currentDate")
    private final String currentDate;

    @Override
    public boolean equals(Object o) {
        return this == o ? true : o instanceof CurrentDateRequest && Intrinsics.areEqual(this.currentDate, ((CurrentDateRequest) o).currentDate);
    }

    @Override
    public int hashCode() {
        String currentDate = this.currentDate;
        // A null date hashes to 0; otherwise the String hash is used.
        return currentDate != null ? currentDate.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CurrentDate(currentDate=" + this.currentDate + ")";
    }

    public CurrentDateRequest(String currentDate) {
        this.currentDate = currentDate;
    }
}
