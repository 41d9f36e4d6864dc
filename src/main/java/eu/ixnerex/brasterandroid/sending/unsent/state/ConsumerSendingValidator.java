/*
 * Works out the consumer sending state from the examiner's user profile.
 */
package eu.ixnerex.brasterandroid.sending.unsent.state;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.Maybe;

public final class ConsumerSendingValidator implements SendingValidator {

    private final ExaminerInteractor examinerContext;

    @Override
    public Maybe<SendingState> resolveSendingState(UnsentExamination unsentExamination) {
        // The profile becomes a Boolean through HasProfileFilter and then a state through
        // ConsumerSendStateMapper. The unsentExamination argument is not read, and an empty
        // profile gives an empty result.
        Maybe<SendingState> sendResults =
                examinerContext.getUserProfile().map(HasProfileFilter.INSTANCE).map(ConsumerSendStateMapper.INSTANCE);
        return sendResults;
    }

    public ConsumerSendingValidator(ExaminerInteractor examinerContext) {
        this.examinerContext = examinerContext;
    }
}
