package eu.ixnerex.firmware;

/**
 * Each type maps to a protocol type code and an asset path read by readFirmwareBinary.
 */
public enum FirmwareType {
    /**
     * Firmware binary for the MCU.
     */
    MCU(0, "bin/fwclea.bin"),
    /**
     * Firmware binary for the WiFi chip.
     */
    WIFI(1, "bin/fwwf.bin"),
    /**
     * Firmware binary for the legacy WiFi chip.
     */
    WIFI_LEGACY(1, "bin/fwwf_legacy.bin");

    private final int typeCode;
    private final String binaryPath;

    FirmwareType(int typeCode, String binaryPath) {
        this.typeCode = typeCode;
        this.binaryPath = binaryPath;
    }

    public final String getBinaryPath() {
        return this.binaryPath;
    }

    public final int getTypeCode() {
        return this.typeCode;
    }
}
