/*
 * Events that change the set of active warnings. DeviceController folds them into a list:
 * WarningAdded appends a warning that is not yet present, WarningRemoved drops one, and
 * WarningsReplaced keeps only the warnings it lists. The latest remaining warning becomes the
 * reported one.
 */
package eu.ixnerex.device;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Indicates a change to the set of active warnings.
 */
public abstract class DeviceControllerWarningChange {

    public static final class WarningAdded extends DeviceControllerWarningChange {
        @NonNull
        private final DeviceControllerWarning warning;

        public WarningAdded(@NonNull DeviceControllerWarning warning) {
            this.warning = warning;
        }

        @NonNull
        public final DeviceControllerWarning getWarning() {
            return this.warning;
        }
    }

    public static final class WarningRemoved extends DeviceControllerWarningChange {
        @NonNull
        private final DeviceControllerWarning warning;

        public WarningRemoved(@NonNull DeviceControllerWarning warning) {
            this.warning = warning;
        }

        @NonNull
        public final DeviceControllerWarning getWarning() {
            return this.warning;
        }
    }

    /**
     * A null list means that every active warning is cleared.
     */
    public static final class WarningsReplaced extends DeviceControllerWarningChange {
        private final List<DeviceControllerWarning> warnings;

        public WarningsReplaced(List<DeviceControllerWarning> warnings) {
            this.warnings = warnings;
        }

        public WarningsReplaced(List<DeviceControllerWarning> warnings, int mask, DefaultConstructorMarker marker) {
            // Mask bit 1 forces the list to null.
            this((mask & 1) != 0 ? null : warnings);
        }

        public WarningsReplaced() {
            // With no arguments the list is null, so the event clears all warnings.
            this(null, 1, null);
        }

        public final List<DeviceControllerWarning> getWarnings() {
            return this.warnings;
        }
    }

    private DeviceControllerWarningChange() {
    }

    /**
     * The marker is ignored; this delegates to the private constructor.
     */
    public DeviceControllerWarningChange(DefaultConstructorMarker marker) {
        this();
    }

}
