/*
 * Lists the product lines, with a check for each constant. Companion.parse maps an exact constant
 * name to its value.
 */
package eu.ixnerex.brasterandroid.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ProductLine {

    CONSUMER,

    PRO_BASIC,

    PRO_PREMIUM;

    public static final Companion Companion = new Companion(null);

    public final boolean isConsumer() {
        return equals(CONSUMER);
    }

    public final boolean isProBasic() {
        return equals(PRO_BASIC);
    }

    public final boolean isProPremium() {
        return equals(PRO_PREMIUM);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ProductLine parse(String productLine) {
            Intrinsics.checkParameterIsNotNull(productLine, "productLine");
            // valueOf is case-sensitive. "PRO_BASIC" parses, but "pro_basic" or any unknown name
            // throws IllegalArgumentException.
            return valueOf(productLine);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
