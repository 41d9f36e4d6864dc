package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import h.b.i0.o;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.List;

/**
 * Unwraps a one-item device list into that device.
 */
final class SingleDeviceExtractor<T, R> implements o {
    public static final SingleDeviceExtractor INSTANCE;

    /**
     * Safe to take the single element only because SingleDeviceFilter has already guaranteed a
     * size of one.
     */
    public final IxnerexCredentials onlyElement(List<IxnerexCredentials> it) {
        k_2.b(it, "it");
        return l_2.e(it);
    }

    static {
        SingleDeviceExtractor<Object, Object> instance = new SingleDeviceExtractor<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object a(Object t) {
        return onlyElement((List) t);
    }
}
