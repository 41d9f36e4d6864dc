/*
 * Dagger factory for ObservableStatus, shared through a lazily created singleton, while each get
 * call builds a new, unshared status object.
 */
package eu.ixnerex.brasterandroid.ui.login;

import dagger.internal.Factory;

public final class ObservableStatusFactory implements Factory<ObservableStatus> {

    /**
     * The holder class is loaded, and the factory created, only on the first call to create.
     */
    private static final class InstanceHolder {
        private static final ObservableStatusFactory INSTANCE = new ObservableStatusFactory();
    }

    public static ObservableStatusFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ObservableStatus newInstance() {
        return new ObservableStatus();
    }

    @Override // javax.inject.Provider
    public ObservableStatus get() {
        return newInstance();
    }
}
