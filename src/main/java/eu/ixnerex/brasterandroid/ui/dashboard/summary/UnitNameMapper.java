/*
 * Maps credentials to the label text by returning their network SSID; getUnitLabel uses it, and
 * puts dashes in place of it when credentials are missing or the lookup fails.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UnitNameMapper<T, R> implements Function {
    public static final UnitNameMapper instance = new UnitNameMapper();

    @Override
    public Object apply(Object value) {
        return toUnitName((IxnerexCredentials) value);
    }

    public final String toUnitName(IxnerexCredentials it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getNetworkSSID();
    }
}
