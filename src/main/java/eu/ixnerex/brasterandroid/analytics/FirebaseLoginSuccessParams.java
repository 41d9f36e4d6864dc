/*
 * Stateless filler for successful-login Firebase events that sets success=true and
 * method=password. The static initializer creates one shared INSTANCE, which every logLoginSuccess
 * call reuses because no per-call data is needed.
 */
package eu.ixnerex.brasterandroid.analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirebaseLoginSuccessParams extends Lambda implements Function1 {
    public static final FirebaseLoginSuccessParams INSTANCE;

    public final void populate(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
        // This flag is the only difference from FirebaseLoginFailureParams; both write the same
        // two keys, success and method.
        bundle.putBoolean("success", true);
        bundle.putString("method", "password");
    }

    @Override
    public Object invoke(Object bundle) {
        populate((Bundle) bundle);
        return Unit.INSTANCE;
    }

    FirebaseLoginSuccessParams() {
        super(1);
    }

    static {
        FirebaseLoginSuccessParams params = new FirebaseLoginSuccessParams();
        INSTANCE = params;
    }
}
