/*
 * Dagger factory for SystemClock2. The factory itself is a single instance created lazily by the
 * holder class, while get and create each return a new clock on every call.
 */
package eu.ixnerex.core;

import dagger.internal.Factory;

public final class SystemClockProvider implements Factory<SystemClock2> {

    @Override
    public SystemClock2 get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final SystemClockProvider INSTANCE = new SystemClockProvider();
    }

    public final static SystemClockProvider getInstance() {
        return SystemClockProvider.SingletonHolder.INSTANCE;
    }

    public final static SystemClock2 create() {
        return new SystemClock2();
    }
}
