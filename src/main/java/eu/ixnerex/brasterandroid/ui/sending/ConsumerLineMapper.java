/*
 * Maps a ProductLine to its isConsumer flag; the shared raw-typed INSTANCE casts its argument, so
 * any other value fails with ClassCastException.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import eu.ixnerex.brasterandroid.profile.ProductLine;

import io.reactivex.functions.Function;

final class ConsumerLineMapper<T, R> implements Function<T, R> {
    public static final ConsumerLineMapper INSTANCE = new ConsumerLineMapper<>();

    @Override
    public Object apply(Object line) {
        return isConsumerLine((ProductLine) line);
    }

    public final boolean isConsumerLine(ProductLine it) {
        return it.isConsumer();
    }
}
