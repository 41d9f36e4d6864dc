/*
 * Immutable record of the network in use before switching, compared by SSID and network id
 * together.
 */
package eu.ixnerex.wifi;

import java.util.Objects;

public final class PreviousNetwork {
    private final String ssid;
    private final int networkId;

    public PreviousNetwork(String ssid, int networkId) {
        this.ssid = ssid;
        this.networkId = networkId;
    }

    public final int getNetworkId() {
        return networkId;
    }

    public final String getSsid() {
        return ssid;
    }

    public String toString() {
        return "PreviousNetwork(ssid=" + this.ssid + ", networkId=" + this.networkId + ")";
    }

    public int hashCode() {
        String ssid = this.ssid;
        // For example, a null SSID with id 5 hashes to 0 * 31 + 5 = 5; equal objects always give
        // equal hashes.
        return (ssid != null ? ssid.hashCode() : 0) * 31 + this.networkId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreviousNetwork) {
                PreviousNetwork network = (PreviousNetwork) other;
                // Objects.equals lets two null SSIDs match; both fields must agree.
                if (Objects.equals(this.ssid, network.ssid) && this.networkId == network.networkId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
