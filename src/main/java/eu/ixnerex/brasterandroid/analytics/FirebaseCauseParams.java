/*
 * Puts the captured cause message into a Firebase Bundle under the key cause. It is the Bundle
 * counterpart of FabricCauseParams, and logConnectionFailure uses both together.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseCauseParams extends Lambda implements Function1 {
    final String causeMessage;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        bundle.putString("cause", this.causeMessage);
    }

    @Override
    public Object invoke(Object bundle) {
        // Because of this cast, only a Bundle such as the one logFirebase creates may be passed.
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    FirebaseCauseParams(String causeMessage) {
        super(1);
        this.causeMessage = causeMessage;
    }
}
