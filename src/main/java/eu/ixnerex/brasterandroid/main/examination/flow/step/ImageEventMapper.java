/*
 * Casts a device record to ImageFrame, and a record of any other type throws ClassCastException;
 * CaptureStep runs it only on records that ImageEventFilter has passed.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.ImageFrame;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ImageEventMapper<T, R> implements Function {

    public static final ImageEventMapper INSTANCE = new ImageEventMapper();

    @Override
    public Object apply(Object value) {
        // The untyped entry point that RxJava calls, which passes the record on to asImage.
        return asImage((DeviceRecord) value);
    }

    public final ImageFrame asImage(DeviceRecord it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return (ImageFrame) it;
    }

    ImageEventMapper() {}
}
