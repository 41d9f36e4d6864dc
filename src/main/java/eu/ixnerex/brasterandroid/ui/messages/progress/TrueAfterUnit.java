/*
 * Shared singleton mapper that turns the Unit emitted by the image change into true, so
 * changeImage yields a Boolean stream.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class TrueAfterUnit implements Function<Unit, Boolean> {
    public static final TrueAfterUnit INSTANCE;

    @Override
    public final Boolean apply(Unit it) {
        return true;
    }

    static {
        TrueAfterUnit instance = new TrueAfterUnit();
        INSTANCE = instance;
    }
}
