/*
 * Stateless shared function that maps a Unit to true, so clearSavedState can turn its single Unit
 * emission into a Boolean signal.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class UnitToTrueMapper<T, R> implements Function<T, R> {
    public static final UnitToTrueMapper INSTANCE;

    public final boolean mapToTrue(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    @Override
    public Object apply(Object unit) {
        // The input is cast to Unit, so any other type throws ClassCastException.
        return this.mapToTrue((Unit) unit);
    }

    private UnitToTrueMapper() {
    }

    static {
        UnitToTrueMapper mapper = new UnitToTrueMapper();
        INSTANCE = mapper;
    }
}
