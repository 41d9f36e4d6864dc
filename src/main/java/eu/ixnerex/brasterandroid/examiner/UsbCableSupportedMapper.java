package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.functions.Function;
import h.b.l_2;

/**
 * Wraps the profile's collect-additional-data value for the profile side of isMeasurementEnabled.
 */
final class UsbCableSupportedMapper<T, R> implements Function {
    public static final UsbCableSupportedMapper INSTANCE = new UsbCableSupportedMapper();

    public final l_2<Boolean> mapToUsbCableSupported(UserProfile it) {
        return ObservableUtilsKt.maybeOf(it.getCollectAdditionalData());
    }

    @Override
    public Object a(Object value) {
        return this.mapToUsbCableSupported((UserProfile) value);
    }
}
