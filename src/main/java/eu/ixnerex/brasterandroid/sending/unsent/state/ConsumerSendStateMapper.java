/*
 * Turns the consumer's test-availability flag into a consumer sending state.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import io.reactivex.functions.Function;

final class ConsumerSendStateMapper<T, R> implements Function<T, R> {
    public static final ConsumerSendStateMapper INSTANCE = new ConsumerSendStateMapper();

    @Override
    public Object apply(Object o1) {
        return toSendingState((Boolean)o1);
    }

    /**
     * Passing true gives CONSUMER_SEND_TEST and false gives COUNSUMER_SEND. A null Boolean throws
     * on unboxing.
     */
    public final SendingState toSendingState(Boolean canSendTest) {
        return canSendTest ?
                SendingState.CONSUMER_SEND_TEST :
                SendingState.COUNSUMER_SEND;
    }

    ConsumerSendStateMapper() {
    }
}
