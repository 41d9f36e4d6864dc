/*
 * Dagger factory held as one lazily created instance in its holder class; each get returns a new
 * ProcessStateMachine, whose current state stays null until start or reset is called.
 */
package eu.ixnerex.brasterandroid.di.state.flow.process;

import dagger.internal.Factory;

public final class ProcessStateProvider implements Factory<ProcessStateMachine> {

    public static ProcessStateProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ProcessStateProvider INSTANCE = new ProcessStateProvider();
    }

    public static ProcessStateMachine createState() {
        return new ProcessStateMachine();
    }

    @Override
    public ProcessStateMachine get() {
        return createState();
    }
}
