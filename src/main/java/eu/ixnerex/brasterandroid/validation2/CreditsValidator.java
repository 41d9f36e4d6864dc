/*
 * Checks that a consumer still has regular or test examinations left, while other product lines
 * are not checked.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class CreditsValidator implements Validator {

    private final ExaminerInteractor examinerContext;

    public CreditsValidator(ExaminerInteractor examinerContext) {
        this.examinerContext = examinerContext;
    }

    @Override
    public Observable<Boolean> validate() {

        // Non-consumers keep their false value, so the stream emits false rather than failing; a
        // consumer or an empty product line empties the filter and triggers the fallback. There
        // zip ORs the two checks, e.g. 0 examinations and 2 test examinations give true; a false
        // result, or either count being empty, leads to NoActiveServiceException.
        return hasConsumerLicense()

                // Only non-consumers pass through here
                .filter(NegatePredicate.INSTANCE)

                // a consumer must have examinations or test examinations left
                .switchIfEmpty(Maybe.zip(
                        hasExaminations(),
                        hasTestExaminations(),
                        OrCombiner.INSTANCE
                )

                        // simply filter out if false
                        .filter(BooleanPassFilter.INSTANCE)

                        // throw an error if failed
                        .switchIfEmpty(Maybe.error(new NoActiveServiceException())))

                // act an Observable
                .toObservable();
    }

    /**
     * Each helper maps an interactor value to a Boolean; an empty source stays empty.
     */
    private Maybe<Boolean> hasExaminations() {
        return examinerContext.getExaminationCount()
                .map(it -> it > 0);
    }

    private Maybe<Boolean> hasTestExaminations() {
        return examinerContext.getTestExaminationsAvailable()
                .map(it -> it > 0);
    }

    private Maybe<Boolean> hasConsumerLicense() {
        return examinerContext.getProductLine()
                .map(it -> it.isConsumer());
    }
}
