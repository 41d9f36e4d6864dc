/*
 * Forwards each invoke, via murmur, to the wrapped function and returns Unit; noTokenDialog uses
 * it as the synchronization button action shown for TOKEN_SYNC_REQUIRED.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoTokenSyncCallback extends Lambda<Unit> implements Function0<Unit> {
    final Function0<Unit> callback;

    @Override
    public Unit invoke() {
        murmur();
        return Unit.INSTANCE;
    }

    public final void murmur() {
        this.callback.invoke();
    }

    NoTokenSyncCallback(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }
}
