/*
 * Delete-button callback for the unfinished-examination prompt. When clicked, it passes false to
 * whichever result callback the shared reference holds at that moment.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class UnfinishedDeleteAction extends Lambda implements Function0 {
    final Ref.ObjectRef resultRef;

    @Override
    public Object invoke() {
        this.runDelete();
        return Unit.INSTANCE;
    }

    /**
     * The reference is read on every click. Before subscription or after disposal it holds a
     * no-op, so the click is dropped.
     */
    public final void runDelete() {
        ((Function1)resultRef.element).invoke(false);
    }

    UnfinishedDeleteAction(Ref.ObjectRef resultRef) {
        super(0);
        this.resultRef = resultRef;
    }

}
