/*
 * Wraps an integer breast size with value equality, a decimal string form and a mapping to
 * CupSize. The companion lists the valid sizes 1 to 5 and parses a string back into one of them by
 * comparing decimal strings, while -1 marks an unspecified size.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BreastSize {
    public static final BreastSizeCompanion Companion = new BreastSizeCompanion(null);
    /**
     * Shared unspecified instance; getAll omits -1, so fromString rejects "-1", and toCupSize maps
     * it to MEDIUM.
     */
    private static final BreastSize unspecified = new BreastSize(-1);
    private final int value;

    public BreastSize(int value) {
        this.value = value;
    }

    public static final BreastSize getUnspecified() {
        return unspecified;
    }

    public final String valueString() {
        return String.valueOf(this.value);
    }

    public final CupSize toCupSize() {
        return CupSize.companion.fromBreastSize(this.value);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "BreastSize[" + this.value + "]";
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other object is a BreastSize with the same value; hashCode returns that
        // value, so equal sizes hash alike.
        if (this != obj) {
            return (obj instanceof BreastSize) && this.value == ((BreastSize) obj).value;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    public static final class BreastSizeCompanion {
        private BreastSizeCompanion() {
        }

        public BreastSizeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BreastSize getUnspecified() {
            return BreastSize.getUnspecified();
        }

        /**
         * Builds a fresh array on each call, so a caller changing it does not affect later calls.
         */
        public final BreastSize[] getAll() {
            return new BreastSize[]{new BreastSize(1), new BreastSize(2), new BreastSize(3), new BreastSize(4), new BreastSize(5)};
        }

        public final BreastSize fromString(String breastSizeString) {
            BreastSize it;
            Intrinsics.checkParameterIsNotNull(breastSizeString, "breastSizeString");
            BreastSize[] all = getAll();
            int length = all.length;
            int i = 0;
            // Linear search for the first size whose decimal string equals the input exactly: "3"
            // matches, but " 3" or "03" end with IllegalArgumentException.
            while (true) {
                if (i >= length) {
                    it = null;
                    break;
                }
                it = all[i];
                if (Intrinsics.areEqual((Object) it.valueString(), (Object) breastSizeString)) {
                    break;
                }
                i++;
            }
            if (it != null) {
                return it;
            }
            throw new IllegalArgumentException("Unable to match breast size: " + breastSizeString);
        }
    }
}
