/*
 * Gson model of one key/value pair from the camera configuration list; equals, hashCode and
 * toString cover both strings, and getAddressHash turns the hex key into an int.
 */
package eu.ixnerex.brasterandroid.model;

import com.google.gson.annotations.SerializedName;

import eu.ixnerex.core.HexKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraConfigurationItem {
    /**
     * The JSON "key" field lands in address; Gson fills both fields by reflection and leaves null
     * where the JSON omits them.
     */
    @SerializedName("key")
    private String address;
    @SerializedName("value")
    private String value;

    public final String getAddress() {
        return this.address;
    }

    /**
     * Recomputed on each call: the key is hex-decoded by HexKt and the bytes are folded into an
     * int by toUnsignedInt.
     */
    public final int getAddressHash() {
        return HexKt.toUnsignedInt(HexKt.hexToBytes(address));
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "CameraConfigurationItem(address=" + this.address + ", value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        String address = this.address;
        // Null fields count as 0, so an item with both fields null hashes to 0.
        int result = (address != null ? address.hashCode() : 0) * 31;
        String value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CameraConfigurationItem) {
                CameraConfigurationItem other = (CameraConfigurationItem) o;
                if (Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.value, other.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
