/*
 * Hands Dagger new ObservableStatus holders: get delegates to createState, so each call builds a
 * fresh holder starting at INIT.
 */
package eu.ixnerex.brasterandroid.ui.examination;

import dagger.internal.Factory;

/**
 * Dagger factory that provides new ObservableStatus instances.
 */
public final class StatusFactory implements Factory<ObservableStatus> {

    public static ObservableStatus createState() {
        return new ObservableStatus();
    }

    public static StatusFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    public ObservableStatus get() {
        return createState();
    }

    /**
     * Loaded on the first getInstance call, so INSTANCE is built lazily and once.
     */
    private static final class SingletonHolder {
        private static final StatusFactory INSTANCE = new StatusFactory();
    }
}
