package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.functions.Function;
import h.b.l_2;

/**
 * Wraps the profile's use-cable-connection value for the profile side of observeUsbCableSupported.
 */
final class ProfileUsbCableMapper<T, R> implements Function {
    public static final ProfileUsbCableMapper INSTANCE = new ProfileUsbCableMapper();

    public final l_2<Boolean> mapToUsbCable(UserProfile it) {
        return ObservableUtilsKt.maybeOf(it.getUseCableConnection());
    }

    @Override
    public Object a(Object value) {
        return this.mapToUsbCable((UserProfile) value);
    }
}
