/*
 * Maps any UnitName to true, so a pipeline that has already done its work on the name can end with
 * a Boolean; the shared instance holds no state.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class AlwaysTrueMapper<T, R> implements Function<T, R> {
    public static final AlwaysTrueMapper instance = new AlwaysTrueMapper<>();

    @Override
    public Object apply(Object value) {
        return alwaysTrue((UnitName) value);
    }

    /**
     * A null name is rejected by the parameter check before true is returned.
     */
    public final boolean alwaysTrue(UnitName it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }
}
