/*
 * Shared singleton mapper that ignores its Boolean input and returns true; it ends the show-areas
 * chain after its three fades.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

final class TrueAfterImageSet implements Function<Boolean, Boolean> {
    public static final TrueAfterImageSet INSTANCE;

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }

    static {
        TrueAfterImageSet instance = new TrueAfterImageSet();
        INSTANCE = instance;
    }
}
