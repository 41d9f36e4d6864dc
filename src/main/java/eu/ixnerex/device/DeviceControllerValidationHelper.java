/*
 * Tracks whether the controller still needs validation, together with the time of the last change.
 * The pending flag starts set unless validation is skipped. markValidated clears it, and
 * resetValidation sets it again while still honouring skipValidation. Both stamp the current time.
 * equals and hashCode compare the timestamp and the three flags but leave out the pending flag.
 */
package eu.ixnerex.device;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tracks whether the controller still has to be validated.
 */
public final class DeviceControllerValidationHelper {

    private final boolean isAutoIxnerex;
    private final boolean skipConfiguration;
    private final boolean skipValidation;
    private boolean validationPending;
    private long lastUpdate;

    public DeviceControllerValidationHelper(long lastUpdate, boolean isAutoIxnerex, boolean skipConfiguration, boolean skipValidation) {
        this.lastUpdate = lastUpdate;
        this.isAutoIxnerex = isAutoIxnerex;
        this.skipConfiguration = skipConfiguration;
        this.skipValidation = skipValidation;
        // Validation is pending exactly when it is not skipped.
        validationPending = !this.skipValidation;
    }

    public DeviceControllerValidationHelper(long lastUpdate, boolean isAutoIxnerex, boolean skipConfiguration, boolean skipValidation,
                                            int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument: bit 1 sets the time to now, and bits 2, 4 and 8 set
        // the three flags to false.
        this((mask & 1) != 0 ? System.currentTimeMillis() : lastUpdate, (mask & 2) != 0 ? false : isAutoIxnerex,
                (mask & 4) != 0 ? false : skipConfiguration, (mask & 8) != 0 ? false : skipValidation);
    }

    public DeviceControllerValidationHelper() {
        // Mask 15 sets all four bits, so the helper starts at the current time with every flag
        // false and validation pending.
        this(0L, false, false, false, 15, null);
    }

    public void markValidated() {
        validationPending = false;
        lastUpdate = System.currentTimeMillis();
    }

    public boolean needsValidation() {
        return validationPending;
    }

    public void resetValidation() {
        // With skipValidation set, resetting leaves nothing pending and only updates the time.
        validationPending = !skipValidation;
        lastUpdate = System.currentTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceControllerValidationHelper)) {
            return false;
        }
        DeviceControllerValidationHelper other = (DeviceControllerValidationHelper) o;
        // validationPending is not compared, so helpers that differ only in it are equal.
        // lastUpdate changes on every mark or reset, so equality can change over time.
        return lastUpdate == other.lastUpdate && isAutoIxnerex == other.isAutoIxnerex
                && skipConfiguration == other.skipConfiguration && skipValidation == other.skipValidation;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the timestamp together before the flags are mixed in
        // with factor 31.
        int result = (int) (lastUpdate ^ (lastUpdate >>> 32));
        result = result * 31 + (isAutoIxnerex ? 1 : 0);
        result = result * 31 + (skipConfiguration ? 1 : 0);
        result = result * 31 + (skipValidation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeviceControllerValidationHelper(lastUpdate=" + lastUpdate + ", isAutoIxnerex=" + isAutoIxnerex
                + ", skipConfiguration=" + skipConfiguration + ", skipValidation=" + skipValidation + ")";
    }
}
