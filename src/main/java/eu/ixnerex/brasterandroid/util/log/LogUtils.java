/*
 * Kotlin-style companion holder whose logging methods ignore their message and arguments, so calls
 * through it produce no output.
 */
package eu.ixnerex.brasterandroid.util.log;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogUtils {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        // Does nothing.
        public final void logInfo(final String message, final Object... args) {
        }

        // Does nothing.
        public static void logDebug(final String message, final Object... args) {
        }

        private Companion() {
        }

        /**
         * Kotlin default-argument constructor; the marker is ignored and only keeps its signature
         * apart from the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
