/*
 * Holds one static Companion whose run applies the register transitions to the ConnectionState
 * enum. The marker constructor only forwards to the private constructor.
 */
package eu.ixnerex.brasterandroid.connection.state.register;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegisterActions {

    public static final Companion companion;

    public RegisterActions() {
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
            RegisterTransitions.runTransitions();
        }
    }
}
