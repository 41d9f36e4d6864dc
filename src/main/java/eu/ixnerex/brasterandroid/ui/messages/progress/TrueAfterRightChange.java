/*
 * Shared singleton mapper that ignores its Boolean input and returns true, used at the end of the
 * right-side info chain.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

final class TrueAfterRightChange implements Function<Boolean, Boolean> {
    public static final TrueAfterRightChange INSTANCE;

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }

    static {
        TrueAfterRightChange instance = new TrueAfterRightChange();
        INSTANCE = instance;
    }
}
