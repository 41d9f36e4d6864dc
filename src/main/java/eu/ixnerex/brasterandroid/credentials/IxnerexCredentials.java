/*
 * Immutable network credentials value, serialised by Gson under the keys ssid, password and
 * expirationDate. The Companion builds an instance from a registered device by prefixing the
 * device id to form the SSID. Equality, hash and text form cover all three fields, and any of them
 * may be null.
 */
package eu.ixnerex.brasterandroid.credentials;

import eu.ixnerex.brasterandroid.model.RegisteredDevice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IxnerexCredentials {

    /**
     * The JSON key is "ssid", while the Java field is networkSSID.
     */
    @SerializedName("ssid")
    private final String networkSSID;

    @SerializedName("password")
    private final String password;

    @SerializedName("expirationDate")
    private final String expirationDate;

    public IxnerexCredentials(String networkSSID, String password, String expirationDate) {
        this.networkSSID = networkSSID;
        this.password = password;
        this.expirationDate = expirationDate;
    }

    public final String getExpirationDate() {
        return expirationDate;
    }

    public final String getNetworkSSID() {
        return networkSSID;
    }

    public final String getPassword() {
        return password;
    }

    /**
     * Holder for the device-based factory, reached through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final IxnerexCredentials fromDevice(RegisteredDevice device) {
            // The SSID is "BRA-" followed by the device id, so a device id of 42 gives "BRA-42".
            // The password and expiration date are copied from the device.
            return new IxnerexCredentials("BRA-" + device.getDeviceId(), device.getDevicePassword(), device.getExpirationDate());
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public boolean equals(Object o) {
        // A quick identity check first, then a field-by-field comparison. Intrinsics.areEqual
        // treats two nulls as equal, so null fields compare safely.
        if (this != o) {
            if (o instanceof IxnerexCredentials) {
                IxnerexCredentials other = (IxnerexCredentials) o;
                if (Intrinsics.areEqual((Object) this.networkSSID, (Object) other.networkSSID) && Intrinsics.areEqual((Object) this.password, (Object) other.password) && Intrinsics.areEqual((Object) this.expirationDate, (Object) other.expirationDate)) {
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
        // Combines the field hashes as (h(ssid) * 31 + h(password)) * 31 + h(expirationDate), with
        // a null field counting as 0. For hashes 1, 2 and 3 this is (31 + 2) * 31 + 3 = 1026.
        String value = this.networkSSID;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.password;
        int combined = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.expirationDate;
        return combined + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "IxnerexCredentials(networkSSID=" + networkSSID + ", password=" + password + ", expirationDate=" + expirationDate + ")";
    }
}
