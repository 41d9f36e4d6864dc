/*
 * Pro basic validation needs no checks. It ignores the examination and always emits
 * PRO_BASIC_SUMMARY.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.Maybe;

public final class ProBasicSendingValidator implements SendingValidator {

    @Override
    public Maybe<SendingState> resolveSendingState(UnsentExamination unsentExamination) {
        Maybe<SendingState> sendResults = Maybe.just(SendingState.PRO_BASIC_SUMMARY);
        return sendResults;
    }
}
