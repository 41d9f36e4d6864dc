/*
 * Static Companion entry point whose initialize delegates to TransitionTable.initialize; the
 * marker constructor only calls the private no-argument one.
 */
package eu.ixnerex.brasterandroid.examination.verification.transitions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sets up the transitions between the examination steps.
 */
public final class TransitionsInitializer {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final void initialize() {
            TransitionTable.initialize();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
