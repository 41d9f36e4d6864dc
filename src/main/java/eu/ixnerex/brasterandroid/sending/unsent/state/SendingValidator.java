/*
 * Contract that each product line's validator meets.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.Maybe;

public interface SendingValidator {

    /**
     * Returns a Maybe so that a validator can resolve the state from asynchronous data, such as
     * the profile lookup in ConsumerSendingValidator.
     */
    Maybe<SendingState> resolveSendingState(UnsentExamination unsentExamination);
}
