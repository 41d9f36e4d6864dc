/*
 * Stateless callback that drops its Boolean. The unfinished-examination prompt starts its shared
 * result reference with it, so clicks made before any subscription are ignored.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnfinishedNoOpCallbackHolder extends Lambda implements Function1 {
    public static final UnfinishedNoOpCallbackHolder INSTANCE = new UnfinishedNoOpCallbackHolder();

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean)p1);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean b) {
    }

    UnfinishedNoOpCallbackHolder() {
        super(1);
    }
}
