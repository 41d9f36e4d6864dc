package eu.ixnerex.brasterandroid.profile.selectedbraster;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Extracts the device SSID from a stored record.
 */
final class SsidMapper<T, R> implements o {
    public static final SsidMapper INSTANCE;

    public final String toSsid(SelectedIxnerex it) {
        k_2.b(it, "it");
        return it.getDeviceSsid();
    }

    static {
        SsidMapper<Object, Object> instance = new SsidMapper<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object a(Object t) {
        return toSsid((SelectedIxnerex) t);
    }
}
