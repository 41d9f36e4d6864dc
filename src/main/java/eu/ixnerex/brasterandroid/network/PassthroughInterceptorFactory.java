/*
 * Dagger factory for PassthroughInterceptor. It shares one factory instance and builds a new
 * interceptor on each request.
 */
package eu.ixnerex.brasterandroid.network;

import dagger.internal.Factory;

public final class PassthroughInterceptorFactory implements Factory<PassthroughInterceptor> {
    @Override
    public PassthroughInterceptor get() {
        // No caching, so every get() returns a distinct interceptor.
        return newInstance();
    }

    public static PassthroughInterceptorFactory getInstance() {
        // The holder class is initialized on first access, which gives lazy, thread-safe creation
        // of the single factory.
        return InstanceHolder.INSTANCE;
    }

    public static PassthroughInterceptor newInstance() {
        return new PassthroughInterceptor();
    }

    private static final class InstanceHolder {
        private static final PassthroughInterceptorFactory INSTANCE = new PassthroughInterceptorFactory();
    }
}
