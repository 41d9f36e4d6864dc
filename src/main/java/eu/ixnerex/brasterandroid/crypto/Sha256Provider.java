/*
 * Dagger factory for Sha256Hasher. getInstance lazily creates one shared provider through the
 * holder-class idiom, while get and create return a new hasher on every call.
 */
package eu.ixnerex.brasterandroid.crypto;

import dagger.internal.Factory;

public final class Sha256Provider implements Factory<Sha256Hasher> {

    public static Sha256Provider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Sha256Hasher get() {
        return create();
    }

    public static Sha256Hasher create() {
        return new Sha256Hasher();
    }

    private static final class SingletonHolder {
        private static final Sha256Provider INSTANCE = new Sha256Provider();
    }
}
