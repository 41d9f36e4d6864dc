package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import h.b.i0.q;

import j.f0.d.k_2;

import java.util.List;

/**
 * Passes a device list on only when it holds exactly one entry. Lists of size 0 or 2 are dropped.
 */
final class SingleDeviceFilter<T> implements q {
    public static final SingleDeviceFilter INSTANCE;

    public final boolean isSingleDevice(List<IxnerexCredentials> it) {
        k_2.b(it, "it");
        return it.size() == 1;
    }

    static {
        SingleDeviceFilter<Object> instance = new SingleDeviceFilter<Object>();
        INSTANCE = instance;
    }

    @Override
    public boolean a(Object t) {
        return isSingleDevice((List) t);
    }
}
