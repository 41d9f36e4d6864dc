/*
 * Dagger factory whose create() returns one shared factory, built lazily by the nested holder
 * class, while each get() constructs a new BasicAuthInterceptor.
 */
package eu.ixnerex.brasterandroid.network.interceptor;

import dagger.internal.Factory;

public final class BasicAuthInterceptor_Factory implements Factory<BasicAuthInterceptor> {

    public static BasicAuthInterceptor_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static BasicAuthInterceptor newInstance() {
        return new BasicAuthInterceptor();
    }

    @Override
    public BasicAuthInterceptor get() {
        return newInstance();
    }

    private static final class SingletonHolder {
        private static final BasicAuthInterceptor_Factory INSTANCE = new BasicAuthInterceptor_Factory();
    }
}
