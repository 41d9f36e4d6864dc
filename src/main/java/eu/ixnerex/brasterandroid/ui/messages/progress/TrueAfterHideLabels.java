/*
 * Shared singleton mapper that ignores its Boolean input and returns true; it ends the
 * touchdown-end chain of label and quadrant fades.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

final class TrueAfterHideLabels implements Function<Boolean, Boolean> {
    public static final TrueAfterHideLabels INSTANCE;

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }

    static {
        TrueAfterHideLabels instance = new TrueAfterHideLabels();
        INSTANCE = instance;
    }
}
