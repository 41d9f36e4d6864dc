/*
 * Wraps a profile's collectAdditionalData flag in a Maybe via maybeOf; isMeasurementEnabled
 * flatMaps to it and uses the selected unit's flag through FlagMapper when it is empty.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

final class UsbCableSupportedMapper<T, R> implements Function {
    public static final UsbCableSupportedMapper INSTANCE = new UsbCableSupportedMapper();

    public final Maybe<Boolean> mapToUsbCableSupported(UserProfile it) {
        return ObservableUtilsKt.maybeOf(it.getCollectAdditionalData());
    }

    @Override
    public Object apply(Object value) {
        return this.mapToUsbCableSupported((UserProfile) value);
    }
}
