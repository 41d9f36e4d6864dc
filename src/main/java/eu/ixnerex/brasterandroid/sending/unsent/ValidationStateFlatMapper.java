/*
 * Adapts a SendingValidator into the SendingState Maybe for one captured unsent examination, for
 * use in a flatMap.
 */
package eu.ixnerex.brasterandroid.sending.unsent;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingState;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingValidator;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

final class ValidationStateFlatMapper<T, R> implements Function<T, R> {
    final UnsentExamination unsentExamination;

    /**
     * The raw Object signature makes the caller's unchecked cast compile. The input must be a
     * SendingValidator, or a ClassCastException follows.
     */
    @Override
    public Object apply(Object o1) {
        return resolveStates((SendingValidator)o1);
    }

    public final Maybe<SendingState> resolveStates(SendingValidator it) {
        return it.resolveSendingState(unsentExamination);
    }

    ValidationStateFlatMapper(UnsentExamination unsentExamination) {
        this.unsentExamination = unsentExamination;
    }
}
