/*
 * Holds one static Companion whose run applies the connect transitions to the ConnectionState
 * enum. The marker constructor just forwards to the private one.
 */
package eu.ixnerex.brasterandroid.connection.state.connect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectActions {

    public static final Companion companion;

    public ConnectActions() {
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
            ConnectTransitions.runTransitions();
        }
    }
}
