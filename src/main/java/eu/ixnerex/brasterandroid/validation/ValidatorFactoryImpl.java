/*
 * Configures a touchdown validator for a breast size. It looks up the examination layout for the
 * size's cup size and copies that layout's quadrants and touchdown count into a validator taken
 * from the provider.
 */
package eu.ixnerex.brasterandroid.validation;

import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;
import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;

import javax.inject.Provider;

public final class ValidatorFactoryImpl implements ValidatorFactory {

    private final DefaultTouchdownLayoutProvider examinationDefinitionRepository;
    private final Provider<TouchdownValidator> validatorProvider;

    public ValidatorFactoryImpl(final DefaultTouchdownLayoutProvider examinationDefinitionRepository,
                                final Provider<TouchdownValidator> validatorProvider) {
        this.examinationDefinitionRepository = examinationDefinitionRepository;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public TouchdownsValidator createValidator(BreastSize breastSize) {
        // A validator is taken on every call, so configurations stay separate whenever the
        // provider yields fresh instances. Both setters run before returning, which meets
        // isValid's preconditions.
        TouchdownValidator validator = validatorProvider.get();
        ExaminationDefinition definition = examinationDefinitionRepository.layoutFor(breastSize.toCupSize());
        validator.setRequiredQuadrants(definition.getQuadrants());
        validator.setRequiredTouchdowns(definition.getTouchdownCount());
        return validator;
    }

}
