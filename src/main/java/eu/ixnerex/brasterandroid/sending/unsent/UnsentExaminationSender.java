/*
 * Drives the sending of one unsent examination. It reads the examiner's product line, picks the
 * matching validator, and asks that validator which sending state applies. It then opens the
 * screen for that state. The result is a Maybe, so none of these steps run until someone
 * subscribes. The same state is then passed on to the subscriber.
 */
package eu.ixnerex.brasterandroid.sending.unsent;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sending.unsent.navigation.SendingNavigator;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingState;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingValidator;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class UnsentExaminationSender {

    private final ExaminerInteractor examinerContext;
    private final SendingValidatorSelector validatorFactory;
    private final SendingNavigator navigator;

    public UnsentExaminationSender(ExaminerInteractor examinerContext,
                                   SendingValidatorSelector unsnetExaminationValidatorFactory,
                                   SendingNavigator unsentExaminationNavigator) {
        this.examinerContext = examinerContext;
        this.validatorFactory = unsnetExaminationValidatorFactory;
        this.navigator = unsentExaminationNavigator;
    }

    /**
     * If getProductLine completes empty, no validator is chosen, no screen is opened and the
     * returned Maybe is empty too.
     */
    public final Maybe<SendingState> sendExamination(final UnsentExamination unsentExamination) {
        Maybe<SendingState> prepareSendActivity =
                examinerContext.getProductLine().map(new Function() {
                    @Override
                    public Object apply(Object o1) {
                        return validatorFor((ProductLine)o1);
                    }

                    public final SendingValidator validatorFor(ProductLine it) {
                        return validatorFactory.validatorFor(it);
                    }
                }).flatMap(new ValidationStateFlatMapper(unsentExamination)).doOnSuccess(new Consumer<SendingState>() {
                    @Override
                    public final void accept(SendingState it) {
                        // Runs as a side effect on success, so the screen starts before the state
                        // reaches the subscriber.
                        navigator.navigate(it, unsentExamination);
                    }
                });
        return prepareSendActivity;
    }
}
