/*
 * Gson model of a server error body with three optional strings mapped from JSON keys, compared
 * and hashed by value.
 */
package eu.ixnerex.brasterandroid.network.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HttpError {

    @SerializedName("error_description")
    private String errorDescription;

    @SerializedName("message")
    private String message;

    /**
     * Read from the JSON key "error"; no getter exposes it, but equals, hashCode and toString all
     * include it.
     */
    @SerializedName("error")
    private String errorCode;

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HttpError) {
                HttpError otherError = (HttpError)other;
                // Intrinsics.areEqual is null-safe, so two errors whose matching fields are both
                // null count as equal.
                if (Intrinsics.areEqual(this.errorDescription, otherError.errorDescription) && Intrinsics.areEqual(this.message, otherError.message) && Intrinsics.areEqual(this.errorCode, otherError.errorCode)) {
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
        String field = this.errorDescription;
        // Computes (h(description)*31 + h(message))*31 + h(code), with a null field counting as 0;
        // with only description "a" (hash 97) set, the result is 97*31*31 = 93217.
        int result = (field != null ? field.hashCode() : 0) * 31;
        field = this.message;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.errorCode;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HttpError(errorDescription=" + this.errorDescription + ", message=" + this.message + ", errorCode=" + this.errorCode + ")";
    }
}
