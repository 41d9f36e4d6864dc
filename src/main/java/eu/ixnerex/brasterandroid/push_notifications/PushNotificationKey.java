/*
 * Gson-mapped key carrying only the push message's type, which PushMessageResolver switches on.
 * Equality and hashing use that type alone.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationKey {
    @SerializedName("type")
    private String type;

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two keys with null types are equal, which matches hashCode returning 0 for null.
            return (obj instanceof PushNotificationKey) && Intrinsics.areEqual((Object) this.type, (Object) ((PushNotificationKey) obj).type);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = this.type;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PushNotificationKey(type=" + this.type + ")";
    }
}
