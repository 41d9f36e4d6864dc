package eu.ixnerex.log;

import j.f0.d.l_2;

/**
 * Zero-argument function object returning the wall-clock time in milliseconds, used as the lazy
 * timestamp source.
 */
final class CurrentTimeSupplier extends l_2 implements j.f0.c.a {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    public final long readCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object c() {
        return this.readCurrentTimeMillis();
    }

    CurrentTimeSupplier() {
        super(0);
    }
}
