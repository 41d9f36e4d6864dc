/*
 * Maps the integer codes carried in logout intents to the three logout cases and back again.
 */
package eu.ixnerex.brasterandroid.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

enum LogoutType {
    LOCK(0), LOCK_AND_SOFT_LOGOUT(1), LOCK_AND_HARD_LOGOUT(2);

    public static final Companion companion = new Companion(null);
    private final int code;

    private LogoutType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LogoutType fromCode(int code) {
            switch (code) {
            case 0:
                return LOCK;
            case 1:
                return LOCK_AND_SOFT_LOGOUT;
            case 2:
                return LOCK_AND_HARD_LOGOUT;
            // Any code other than 0, 1 or 2, such as the -1 read when no extra is present, falls
            // back to the hard logout, so fromCode never returns null.
            default:
                return LOCK_AND_HARD_LOGOUT;
            }
        }
    }
}
