/*
 * Supplies Dagger with DefaultTouchdownLayoutProvider instances through a single shared factory.
 * get() delegates to create(), which builds a new provider on every call.
 */
package eu.ixnerex.brasterandroid.touchdown.impl;

import dagger.internal.Factory;

public final class TouchdownLayoutProviderFactory implements Factory<DefaultTouchdownLayoutProvider> {

    /**
     * Initialized on the first getInstance() call, because Java loads the holder class lazily.
     */
    private static final class SingletonHolder {
        private static final TouchdownLayoutProviderFactory INSTANCE = new TouchdownLayoutProviderFactory();
    }

    public static TouchdownLayoutProviderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public DefaultTouchdownLayoutProvider get() {
        return create();
    }

    public static DefaultTouchdownLayoutProvider create() {
        return new DefaultTouchdownLayoutProvider();
    }

}
