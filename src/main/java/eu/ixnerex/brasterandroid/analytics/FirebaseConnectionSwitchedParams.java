/*
 * Writes the new ConnectionType's enum name into a Firebase Bundle. Unlike the Answers variant, it
 * uses the key connection_switched rather than type.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import eu.ixnerex.wifi.ConnectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseConnectionSwitchedParams extends Lambda implements Function1 {
    final ConnectionType connectionType;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        // putString replaces any earlier value under the same key in this Bundle.
        bundle.putString("connection_switched", this.connectionType.name());
    }

    @Override
    public Object invoke(Object bundle) {
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    FirebaseConnectionSwitchedParams(ConnectionType connectionType) {
        super(1);
        this.connectionType = connectionType;
    }
}
