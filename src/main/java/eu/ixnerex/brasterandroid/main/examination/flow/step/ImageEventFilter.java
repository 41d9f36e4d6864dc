package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.ImageFrame;

import io.reactivex.functions.Predicate;

import j.f0.d.k_2;

/**
 * Lets only image frames through, so that ImageEventMapper's cast cannot fail.
 */
final class ImageEventFilter<T> implements Predicate<DeviceRecord> {

    public static final ImageEventFilter INSTANCE = new ImageEventFilter();

    @Override
    public final boolean test(DeviceRecord it) {
        k_2.b(it, "it");
        return it instanceof ImageFrame;
    }

    ImageEventFilter() {}
}
