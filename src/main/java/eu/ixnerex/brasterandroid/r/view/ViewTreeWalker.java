/*
 * Visits every view below a root ViewGroup and hands each one to a processor, descending into
 * nested groups recursively.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewTreeWalker {
    private final Function1<View, Unit> processor;

    // Applies the processor to every descendant, depth first.
    public final void walk(ViewGroup root) {
        int i = 0;

        // The child count is read once, before the loop starts.
        for (int count = root.getChildCount(); i < count; ++i) {
            View child = root.getChildAt(i);
            // Each group is processed before its own children, in pre-order; the root itself is
            // never passed to the processor.
            this.processor.invoke(child);
            if (child instanceof ViewGroup) {
                this.walk((ViewGroup) child);
            }
        }

    }

    @SuppressWarnings("unchecked")
    public ViewTreeWalker(Function1<? super View, Unit> processor) {
        super();
        this.processor = (Function1<View, Unit>) processor;
    }
}
