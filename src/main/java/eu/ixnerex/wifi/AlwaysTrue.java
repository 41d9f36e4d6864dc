package eu.ixnerex.wifi;

import h.b.i0.o;

import j.w;

/**
 * Maps the unit result of a completed action to true.
 */
final class AlwaysTrue implements o<w, Boolean> {

    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
    }

    @Override
    public Boolean a(w it) {
        return alwaysTrue(it);
    }

    public final boolean alwaysTrue(w it) {
        return true;
    }
}
