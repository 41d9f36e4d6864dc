/*
 * Reads a unit's useCableConnection for the fallback in observeUsbCableSupported, using
 * AppConfig's default cable setting when the unit leaves it null.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import io.reactivex.functions.Function;

final class NullableBooleanMapper<T, R> implements Function {
    public static final NullableBooleanMapper INSTANCE = new NullableBooleanMapper();

    public final Boolean mapToNullableBoolean(UnitName it) {
        Boolean useCableConnection = it.getUseCableConnection();
        if (useCableConnection == null) {
            // The default keeps the mapped value non-null, since RxJava's map rejects null
            // results.
            useCableConnection = AppConfig.accessFlags.defaultCableConnection;
        }

        return useCableConnection;
    }

    @Override
    public Object apply(Object value) {
        return this.mapToNullableBoolean((UnitName) value);
    }
}
