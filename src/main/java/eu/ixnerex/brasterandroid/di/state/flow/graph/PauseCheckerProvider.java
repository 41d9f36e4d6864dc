/*
 * Dagger factory for PauseChecker, kept as one lazily created instance through its holder class;
 * get and createChecker each return a new checker, which holds no state.
 */
package eu.ixnerex.brasterandroid.di.state.flow.graph;

import dagger.internal.Factory;

public final class PauseCheckerProvider implements Factory<PauseChecker> {

    public static PauseCheckerProvider getInstance() {
        return PauseCheckerHolder.INSTANCE;
    }

    private static final class PauseCheckerHolder {
        private static final PauseCheckerProvider INSTANCE = new PauseCheckerProvider();
    }

    public static PauseChecker createChecker() {
        return new PauseChecker();
    }

    @Override
    public PauseChecker get() {
        return createChecker();
    }
}
