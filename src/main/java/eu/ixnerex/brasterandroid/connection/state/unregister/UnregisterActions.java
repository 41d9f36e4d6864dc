/*
 * Holds one static Companion whose run applies the unregister transitions to the ConnectionState
 * enum. The marker constructor only forwards to the private constructor.
 */
package eu.ixnerex.brasterandroid.connection.state.unregister;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnregisterActions {

    public static final Companion companion;

    public UnregisterActions() {
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void run() {
            UnregisterTransitions.runTransitions();
        }
    }
}
