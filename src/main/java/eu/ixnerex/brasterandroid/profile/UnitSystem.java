/*
 * Unit systems that each carry labels for weight, total height and the finer height part. The
 * Companion parses a constant name, with null giving METRIC.
 */
package eu.ixnerex.brasterandroid.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UnitSystem {

    METRIC("kg", "m", "cm"),

    IMPERIAL("lbs", "ft", "in");

    public static final Companion Companion = new Companion(null);

    private final String weightUnit;
    private final String heightDecimalUnit;
    private final String heightTotalUnit;


    /**
     * The parameter order (total, then decimal) differs from the field order. For METRIC the total
     * unit is "m" and the decimal unit is "cm"; for IMPERIAL they are "ft" and "in".
     */
    UnitSystem(String weightUnit, String heightTotalUnit, String heightDecimalUnit) {
        this.weightUnit = weightUnit;
        this.heightTotalUnit = heightTotalUnit;
        this.heightDecimalUnit = heightDecimalUnit;
    }

    public final String getHeightDecimalUnit() {
        return heightDecimalUnit;
    }

    public final String getHeightTotalUnit() {
        return heightTotalUnit;
    }

    public final String getWeightUnit() {
        return weightUnit;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Parse a constant name into {@link UnitSystem}; a null value falls back to METRIC.
         */
        public final UnitSystem parse(String value) {
            // A non-null name that matches no constant, in the exact case, throws
            // IllegalArgumentException instead of falling back.
            return value != null
                ? UnitSystem.valueOf(value)
                : UnitSystem.METRIC;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
