/*
 * Supplies ImmediateStep instances for dependency injection. The factory is a lazily created
 * singleton, and get creates a new ImmediateStep on each call.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import dagger.internal.Factory;

public final class ImmediateStepFactory implements Factory<ImmediateStep> {
    public static ImmediateStepFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ImmediateStep create() {
        return new ImmediateStep();
    }

    @Override
    public ImmediateStep get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final ImmediateStepFactory instance = new ImmediateStepFactory();
    }
}
