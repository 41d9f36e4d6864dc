/*
 * Predicate that passes only device records that are ImageFrame instances; CaptureStep applies it
 * before ImageEventMapper, so that mapper's cast succeeds.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.ImageFrame;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class ImageEventFilter<T> implements Predicate<DeviceRecord> {

    /**
     * The filter holds no state, so one shared instance serves every chain.
     */
    public static final ImageEventFilter INSTANCE = new ImageEventFilter();

    @Override
    public final boolean test(DeviceRecord it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it instanceof ImageFrame;
    }

    ImageEventFilter() {}
}
