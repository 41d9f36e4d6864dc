/*
 * Dagger factory whose get() returns a new, empty FlagHolder on every call. The factory itself is
 * a single instance held by the nested InstanceHolder class, created when getInstance() first
 * touches that class.
 */
package eu.ixnerex.brasterandroid.session2;

import dagger.internal.Factory;

public final class FlagHolderProvider implements Factory<FlagHolder> {
    public static  FlagHolderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static  FlagHolder createFlagHolder() {
        return new FlagHolder();
    }

    @Override
    public FlagHolder get() {
        return createFlagHolder();
    }

    private static final class InstanceHolder {
        private static final FlagHolderProvider INSTANCE = new FlagHolderProvider();

    }
}
