/*
 * Picks the sending validator for a product line and hands it out through injected providers. A
 * validator is built only for the branch that matches.
 */
package eu.ixnerex.brasterandroid.sending.unsent;

import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.sending.unsent.state.ConsumerSendingValidator;
import eu.ixnerex.brasterandroid.sending.unsent.state.ProBasicSendingValidator;
import eu.ixnerex.brasterandroid.sending.unsent.state.ProPremiumSendingValidator;
import eu.ixnerex.brasterandroid.sending.unsent.state.SendingValidator;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

public final class SendingValidatorSelector {

    /**
     * One provider per product line. Each is asked for an instance only inside its own branch of
     * validatorFor, never in the constructor.
     */
    private final Provider<ConsumerSendingValidator> consumerValidator;
    private final Provider<ProBasicSendingValidator> proBasicValidator;
    private final Provider<ProPremiumSendingValidator> proPremiumValidator;

    public SendingValidatorSelector(
            Provider<ConsumerSendingValidator> examinationConsumerSendingValidator,
            Provider<ProBasicSendingValidator> examinationProBasicSendingValidator,
            Provider<ProPremiumSendingValidator> examinationProPremiumSendingValidator) {
        consumerValidator = examinationConsumerSendingValidator;
        proBasicValidator = examinationProBasicSendingValidator;
        proPremiumValidator = examinationProPremiumSendingValidator;
    }

    /**
     * Maps CONSUMER, PRO_BASIC and PRO_PREMIUM to their validators, so UnsentExaminationSender
     * gets the right rules for the examiner's product line.
     */
    public final SendingValidator validatorFor(ProductLine productLine) {
        SendingValidator validator;
        // Switching on a null enum throws NullPointerException before any case is tried, so the
        // caller must pass a real product line.
        switch (productLine) {
            case CONSUMER:
                // Calls get() on each lookup. Whether that gives a fresh or a shared validator
                // depends on how the provider is bound.
                ConsumerSendingValidator consumerSendingValidator = consumerValidator.get();
                validator = consumerSendingValidator;
                break;
            case PRO_BASIC:
                ProBasicSendingValidator proBasicSendingValidator = proBasicValidator.get();
                validator = proBasicSendingValidator;
                break;
            case PRO_PREMIUM:
                ProPremiumSendingValidator proPremiumSendingValidator = proPremiumValidator.get();
                validator = proPremiumSendingValidator;
                break;
            // Any other product line value ends here and throws, so no validator is ever returned
            // for it.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return validator;
    }
}
