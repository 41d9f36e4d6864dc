/*
 * Resume-button callback for the unfinished-examination prompt. When clicked, it passes true to
 * whichever result callback the shared reference holds at that moment.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class UnfinishedResumeAction extends Lambda implements Function0 {
    final Ref.ObjectRef resultRef;

    @Override
    public Object invoke() {
        this.runResume();
        return Unit.INSTANCE;
    }

    /**
     * The reference is read on every click. Before subscription or after disposal it holds a
     * no-op, so the click is dropped.
     */
    public final void runResume() {
        ((Function1)resultRef.element).invoke(true);
    }

    UnfinishedResumeAction(Ref.ObjectRef resultRef) {
        super(0);
        this.resultRef = resultRef;
    }

}
