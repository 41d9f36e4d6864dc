/*
 * Stateless filler for failed-login Firebase events that sets success=false and method=password. A
 * single shared INSTANCE, created in the static initializer, serves every logLoginFailure call
 * because there is nothing to capture.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseLoginFailureParams extends Lambda implements Function1 {
    public static final FirebaseLoginFailureParams INSTANCE;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        // success is stored as a Bundle boolean, while Answers records the same fact through
        // LoginEvent.putSuccess.
        bundle.putBoolean("success", false);
        bundle.putString("method", "password");
    }

    @Override
    public Object invoke(Object bundle) {
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    FirebaseLoginFailureParams() {
        super(1);
    }

    static {
        FirebaseLoginFailureParams params = new FirebaseLoginFailureParams();
        INSTANCE = params;
    }
}
