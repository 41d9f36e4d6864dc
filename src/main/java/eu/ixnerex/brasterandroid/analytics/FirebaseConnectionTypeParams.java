/*
 * Writes the ended connection's ConnectionType name into a Firebase Bundle under type, the same
 * key FabricConnectionTypeParams uses for Answers.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import eu.ixnerex.wifi.ConnectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseConnectionTypeParams extends Lambda implements Function1 {
    final ConnectionType connectionType;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        // name() returns the declared constant name, so renaming a constant changes the logged
        // value.
        bundle.putString("type", this.connectionType.name());
    }

    @Override
    public Object invoke(Object bundle) {
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    FirebaseConnectionTypeParams(ConnectionType connectionType) {
        super(1);
        this.connectionType = connectionType;
    }
}
