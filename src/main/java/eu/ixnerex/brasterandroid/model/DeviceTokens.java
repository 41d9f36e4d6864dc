/*
 * Gson-filled response entry from MobileApi.getExaminationTokens that holds one device id and its
 * list of Token objects. With no constructor or setters, Gson fills the fields reflectively, and a
 * field stays null when its JSON key is absent.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTokens {
    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("tokens")
    private ArrayList<Token> tokens;

    public final String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object's
     * equality and hash.
     */
    public final ArrayList<Token> getTokens() {
        return this.tokens;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceTokens) {
                DeviceTokens other = (DeviceTokens) o;
                // ArrayList.equals compares element by element, so the order of tokens affects
                // equality.
                if (Intrinsics.areEqual(deviceId, other.deviceId) && Intrinsics.areEqual(tokens, other.tokens)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deviceId = this.deviceId;
        int result = (deviceId != null ? deviceId.hashCode() : 0) * 31;
        ArrayList<Token> tokens = this.tokens;
        return result + (tokens != null ? tokens.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceTokens(deviceId=" + deviceId + ", tokens=" + tokens + ")";
    }
}
