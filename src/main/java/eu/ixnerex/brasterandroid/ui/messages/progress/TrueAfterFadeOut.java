/*
 * Shared singleton mapper that ignores its Boolean input and returns true; it ends the cooldown
 * chain after its zipped fades.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

final class TrueAfterFadeOut implements Function<Boolean, Boolean> {
    public static final TrueAfterFadeOut INSTANCE;

    @Override
    public final Boolean apply(Boolean it) {
        return true;
    }

    static {
        TrueAfterFadeOut instance = new TrueAfterFadeOut();
        INSTANCE = instance;
    }
}
