/*
 * Dagger factory that supplies the Environment held by an EnvironmentHolder, asking the holder
 * again on every get() instead of caching it.
 */
package eu.ixnerex.brasterandroid.network.environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory implements Factory<Environment> {

    private final EnvironmentHolder holder;

    public EnvironmentFactory(EnvironmentHolder holder) {
        this.holder = holder;
    }

    public static EnvironmentFactory create(EnvironmentHolder holder) {
        return new EnvironmentFactory(holder);
    }

    public static Environment provideEnvironment(EnvironmentHolder holder) {
        // Throws NullPointerException with this message if the holder holds null, so a null
        // Environment is never returned.
        return Preconditions.checkNotNull(holder.getEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Environment get() {
        return provideEnvironment(holder);
    }

}
