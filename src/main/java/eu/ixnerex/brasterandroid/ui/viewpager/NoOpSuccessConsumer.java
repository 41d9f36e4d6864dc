/*
 * Accepts the loader's Boolean result and does nothing, leaving all effects to the operators
 * upstream.
 */
package eu.ixnerex.brasterandroid.ui.viewpager;

import io.reactivex.functions.Consumer;

final class NoOpSuccessConsumer implements Consumer<Boolean> {
    public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

    NoOpSuccessConsumer() {
    }

    @Override
    public final void accept(Boolean bool) {
    }
}
