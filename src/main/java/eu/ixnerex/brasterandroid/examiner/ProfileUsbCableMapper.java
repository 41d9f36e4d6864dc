/*
 * Wraps a profile's useCableConnection in a Maybe via maybeOf; observeUsbCableSupported flatMaps
 * to it and falls back to the selected unit when it is empty.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

final class ProfileUsbCableMapper<T, R> implements Function {
    public static final ProfileUsbCableMapper INSTANCE = new ProfileUsbCableMapper();

    public final Maybe<Boolean> mapToUsbCable(UserProfile it) {
        return ObservableUtilsKt.maybeOf(it.getUseCableConnection());
    }

    @Override
    public Object apply(Object value) {
        return this.mapToUsbCable((UserProfile) value);
    }
}
