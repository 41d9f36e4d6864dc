/*
 * Stateless callback that drops its Boolean. The unfinished-examination result source stores it in
 * the shared reference on disposal, so later clicks emit nothing.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnfinishedNoOpCallback extends Lambda implements Function1 {
    public static final UnfinishedNoOpCallback INSTANCE = new UnfinishedNoOpCallback();

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean)p1);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean b) {

    }

    UnfinishedNoOpCallback() {
        super(1);
    }
}
