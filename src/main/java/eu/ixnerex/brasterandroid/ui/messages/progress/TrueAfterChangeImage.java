/*
 * Shared singleton mapper that ignores its Boolean input and returns true, used at the end of the
 * left-side info chain.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

final class TrueAfterChangeImage implements Function<Boolean, Boolean> {
    public static final TrueAfterChangeImage INSTANCE;

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }

    static {
        TrueAfterChangeImage instance = new TrueAfterChangeImage();
        INSTANCE = instance;
    }
}
