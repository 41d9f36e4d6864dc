/*
 * Holds one firmware image's identity: its component type, four-part version and CRC-32, plus an
 * int checksum derived from the CRC once at construction. Instances compare by value on type,
 * version and CRC. The derived checksum is left out of equals, hashCode and toString, but equal
 * objects cannot differ in it because it depends only on crc32.
 */
package eu.ixnerex.firmware;

import eu.ixnerex.a.protocol.FourPartVersion;

import eu.ixnerex.core.HexKt;

import kotlin.jvm.internal.Intrinsics;

public final class Firmware {

    private final int checksum;

    private final long crc32;

    private final FirmwareType firmwareType;

    private final FourPartVersion version;

    /**
     * Firmware's checksum (4 bytes, little endian).
     */
    public final int getChecksum() {
        return this.checksum;
    }

    public final FirmwareType getFirmwareType() {
        return this.firmwareType;
    }

    public final FourPartVersion getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "Firmware(firmwareType=" + this.firmwareType + ", version=" + this.version +
                ", crc32=" + this.crc32 + Character.valueOf(')').toString();
    }

    public Firmware(FirmwareType firmwareType, FourPartVersion version,
            long crc32) {
        this.firmwareType = firmwareType;
        this.version = version;
        this.crc32 = crc32;
        // Computed once from crc32, and since every field is final it never goes stale.
        this.checksum = HexKt.toLittleEndianInt(HexKt.longToIntBytes(this.crc32));
    }

    @Override
    public int hashCode() {
        FirmwareType type = this.firmwareType;
        int result = (type != null ? type.hashCode() : 0) * 31;
        FourPartVersion currentVersion = this.version;
        // Standard 31-multiplier hash: a null field adds 0, and the long CRC is folded to an int
        // by XORing its high 32 bits into its low 32 bits.
        return (result + (currentVersion != null ? currentVersion.hashCode() : 0)) * 31 + (int) (this.crc32 ^
                this.crc32 >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Firmware) {
                Firmware firmware = (Firmware) other;
                if (Intrinsics.areEqual(this.firmwareType, firmware.firmwareType) &&
                        Intrinsics.areEqual(this.version, firmware.version) &&
                        this.crc32 == firmware.crc32) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
