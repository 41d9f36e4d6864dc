/*
 * Maps each saved entity list in the synchronizer chain to true and drops the list. The untyped
 * apply casts its argument to List and forwards to alwaysTrue, whose null check is its only test.
 */
package eu.ixnerex.brasterandroid.cameraconfig;

import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ReturnTrueMapper implements Function {

    public static final ReturnTrueMapper instance = new ReturnTrueMapper();

    @Override
    public final Object apply(Object obj) {
        List<ConfigurationItem> list = (List) obj;
        return this.alwaysTrue(list);
    }

    public final boolean alwaysTrue(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        return true;
    }
}
