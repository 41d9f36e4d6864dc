/*
 * Immutable configuration for firmware updates: the target Firmware for the MCU, WiFi and legacy
 * WiFi components, the default and custom packet sizes, and two timeouts. FirmwareUpdateHelper
 * reads the three Firmware entries to compare versions and the packet sizes to pick a chunk size.
 * Equality and hashing cover all seven fields, and two null Firmware references count as equal.
 */
package eu.ixnerex.firmware;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareInfo {
    /**
     * Upper bound on the packet size when the protocol is 1.6 or newer; FirmwareUpdateHelper caps
     * the MTU minus 100 at this value.
     */
    private final int customPacketSize;

    /**
     * Packet size used as is for protocols older than 1.6, before the command header is
     * subtracted.
     */
    private final int defaultPacketSize;

    private final long firmwareUpdateChunkRequestTimeout;

    private final long firmwareUpdateTimeout;

    /**
     * Target for WIFI_LEGACY. FirmwareUpdateHelper calls getVersion on these three entries without
     * null checks, so each must be non-null whenever its type is compared.
     */
    private final Firmware requiredLegacyWIFIVersion;

    private final Firmware requiredMCUVersion;

    private final Firmware requiredWIFIVersion;

    public final int getCustomPacketSize() {
        return this.customPacketSize;
    }

    public final int getDefaultPacketSize() {
        return this.defaultPacketSize;
    }

    public final long getFirmwareUpdateChunkRequestTimeout() {
        return this.firmwareUpdateChunkRequestTimeout;
    }

    public final long getFirmwareUpdateTimeout() {
        return this.firmwareUpdateTimeout;
    }

    public final Firmware getRequiredLegacyWIFIVersion() {
        return this.requiredLegacyWIFIVersion;
    }

    public final Firmware getRequiredMCUVersion() {
        return this.requiredMCUVersion;
    }

    public final Firmware getRequiredWIFIVersion() {
        return this.requiredWIFIVersion;
    }

    @Override
    public String toString() {
        return "FirmwareInfo(requiredMCUVersion=" + this.requiredMCUVersion +
                ", requiredWIFIVersion=" + this.requiredWIFIVersion +
                ", requiredLegacyWIFIVersion=" + this.requiredLegacyWIFIVersion +
                ", defaultPacketSize=" + this.defaultPacketSize + ", customPacketSize=" +
                this.customPacketSize + ", firmwareUpdateChunkRequestTimeout=" +
                this.firmwareUpdateChunkRequestTimeout + ", firmwareUpdateTimeout=" +
                this.firmwareUpdateTimeout + Character.valueOf(')').toString();
    }

    public FirmwareInfo(Firmware requiredMCUVersion, Firmware requiredWIFIVersion,
            Firmware requiredLegacyWIFIVersion, int defaultPacketSize, int customPacketSize,
            long firmwareUpdateChunkRequestTimeout, long firmwareUpdateTimeout) {
        this.requiredMCUVersion = requiredMCUVersion;
        this.requiredWIFIVersion = requiredWIFIVersion;
        this.requiredLegacyWIFIVersion = requiredLegacyWIFIVersion;
        this.defaultPacketSize = defaultPacketSize;
        this.customPacketSize = customPacketSize;
        this.firmwareUpdateChunkRequestTimeout = firmwareUpdateChunkRequestTimeout;
        this.firmwareUpdateTimeout = firmwareUpdateTimeout;
    }


    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, in
        // constructor-argument order; null Firmware references contribute 0.
        Firmware firmware = this.requiredMCUVersion;
        int result = (firmware != null ? firmware.hashCode() : 0) * 31;
        firmware = this.requiredWIFIVersion;
        int partial = (result + (firmware != null ? firmware.hashCode() : 0)) * 31;
        Firmware legacy = this.requiredLegacyWIFIVersion;
        int value;
        if (legacy != null) {
            value = legacy.hashCode();
        } else {
            value = 0;
        }

        // Adds the legacy hash to the running total; the order of this addition does not change
        // the sum.
        result = (value + partial) * 31;
        value = this.defaultPacketSize;
        result = (result + value) * 31;
        int customSize = this.customPacketSize;
        result = (result + customSize) * 31;
        long timeout = this.firmwareUpdateChunkRequestTimeout;
        // Long timeouts are folded to an int by XORing their high and low halves, as Long.hashCode
        // does.
        partial = (int) (timeout ^ timeout >>> 32);
        timeout = this.firmwareUpdateTimeout;
        timeout ^= timeout >>> 32;
        value = (int) timeout;
        // The last field is added without a further multiply by 31.
        value = (result + partial) * 31 + value;
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FirmwareInfo) {
                FirmwareInfo info = (FirmwareInfo) other;
                // Every field must match; Intrinsics.areEqual treats two nulls as equal and
                // otherwise calls equals.
                if (Intrinsics.areEqual(this.requiredMCUVersion, info.requiredMCUVersion) &&
                        Intrinsics.areEqual(this.requiredWIFIVersion, info.requiredWIFIVersion) &&
                        Intrinsics.areEqual(this.requiredLegacyWIFIVersion, info.requiredLegacyWIFIVersion) &&
                        this.defaultPacketSize == info.defaultPacketSize &&
                        this.customPacketSize == info.customPacketSize &&
                        this.firmwareUpdateChunkRequestTimeout == info.firmwareUpdateChunkRequestTimeout &&
                        this.firmwareUpdateTimeout == info.firmwareUpdateTimeout) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
