/*
 * Holds the two logout flags and writes them into a Firebase Bundle as booleans under hard_logout
 * and manual_logout. logLogout builds a new one per call.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogoutParams extends Lambda implements Function1 {
    final boolean hardLogout;

    final boolean manualLogout;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        // Answers receives the same flags as strings, so the two back ends store different value
        // types under these keys.
        bundle.putBoolean("hard_logout", this.hardLogout);
        bundle.putBoolean("manual_logout", this.manualLogout);
    }

    @Override
    public Object invoke(Object bundle) {
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    LogoutParams(boolean hardLogout, boolean manualLogout) {
        super(1);
        this.hardLogout = hardLogout;
        this.manualLogout = manualLogout;
    }
}
