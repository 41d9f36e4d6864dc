/*
 * Fills an Answers CustomEvent for a connection switch by storing the target ConnectionType's enum
 * name under the key type. logConnectionSwitched hands it to logFabric.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.crashlytics.android.answers.CustomEvent;

import eu.ixnerex.wifi.ConnectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FabricConnectionSwitchedParams extends Lambda implements Function1 {
    final ConnectionType connectionType;

    public final void populate(CustomEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "$receiver");
        // name() returns the constant's declared name, so renaming a ConnectionType constant
        // changes the logged value.
        event.putCustomAttribute("type", this.connectionType.name());
    }

    @Override
    public Object invoke(Object event) {
        populate((CustomEvent) event);
        return Unit.INSTANCE;
    }

    FabricConnectionSwitchedParams(ConnectionType connectionType) {
        super(1);
        this.connectionType = connectionType;
    }
}
