/*
 * Immutable Gson request body pairing a device id with its password; MobileApi.putDevice sends it
 * with a PUT to mobileapi/device. Equality, hashing and toString all use both fields, the password
 * included.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceForRegister {
    @SerializedName("device_id")
    private final String deviceId;

    @SerializedName("device_password")
    private final String devicePassowrd;

    public DeviceForRegister(String deviceId, String devicePassowrd) {

        super();
        this.deviceId = deviceId;
        this.devicePassowrd = devicePassowrd;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceForRegister) {
                DeviceForRegister other = (DeviceForRegister) o;
                if (Intrinsics.areEqual(deviceId, other.deviceId) && Intrinsics.areEqual(devicePassowrd, other.devicePassowrd)) {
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
        // The hash is 31 × hash(id) + hash(password), with each null counting as 0, so both null
        // gives 0.
        int result = (deviceId != null ? deviceId.hashCode() : 0) * 31;
        String devicePassowrd = this.devicePassowrd;
        return result + (devicePassowrd != null ? devicePassowrd.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceForRegister(deviceId=" + deviceId + ", devicePassowrd=" + devicePassowrd + ")";
    }
}
