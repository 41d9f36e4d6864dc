/*
 * Dagger factory kept as a singleton that the JVM creates lazily through a holder class on the
 * first getInstance call; get and newInstance still build a new ScreenNavigator each time.
 */
package eu.ixnerex.brasterandroid.examination;

import dagger.internal.Factory;

public final class ScreenNavigatorFactory implements Factory<ScreenNavigator> {
    public static ScreenNavigatorFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static ScreenNavigator newInstance() {
        return new ScreenNavigator();
    }

    @Override // javax.inject.Provider
    public ScreenNavigator get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final ScreenNavigatorFactory instance = new ScreenNavigatorFactory();

        private SingletonHolder() {
        }
    }
}
