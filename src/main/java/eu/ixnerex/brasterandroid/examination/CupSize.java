/*
 * Two cup sizes, derived from a numeric breast size through the companion.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.brasterandroid.util.log.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CupSize {
    MEDIUM,
    BIG;
    
    public static final CupSizeCompanion companion = new CupSizeCompanion(null);

    public static final class CupSizeCompanion {
        private CupSizeCompanion() {
        }

        public CupSizeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CupSize fromBreastSize(Integer breastSize) {
            // A null size is logged and treated as MEDIUM.
            if (breastSize == null) {
                LogUtils.Companion.logInfo("Mapping breast size [" + breastSize + "] to a cup size. Falling back to medium breast.");
                return CupSize.MEDIUM;
            }
            int intValue = breastSize.intValue();
            // Sizes 1 to 3 give MEDIUM; outside that range, 4 and above give BIG, and anything
            // below 1, such as the unspecified -1, falls back to MEDIUM.
            if (1 > intValue || 3 < intValue) {
                return breastSize.intValue() >= 4 ? CupSize.BIG : CupSize.MEDIUM;
            }
            return CupSize.MEDIUM;
        }
    }
}
