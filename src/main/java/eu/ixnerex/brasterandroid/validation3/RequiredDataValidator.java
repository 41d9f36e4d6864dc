/*
 * Checks that the data needed for an examination is present and yields one Boolean. Four Maybe
 * checks (user profile, profile units, the list from getIxnerexList and the list from getUnits)
 * are zipped, and the result is true only when all four are true. If any source is empty, zip
 * completes empty and the result becomes false. The outcome is logged, and subscription happens on
 * the injected scheduler.
 */
package eu.ixnerex.brasterandroid.validation3;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function4;

public final class RequiredDataValidator {
    private final ExaminerInteractor examinerContext;
    private final Scheduler scheduler;

    public RequiredDataValidator(ExaminerInteractor examinerContext, Scheduler scheduler) {
        this.examinerContext = examinerContext;
        this.scheduler = scheduler;
    }

    private final Maybe<Boolean> hasSamples() {
        // Maybe.just reads the list when this method is called, not on the scheduler, and a null
        // list throws NullPointerException at once.
        Maybe maybe = Maybe.just(examinerContext.getIxnerexList())
                .map(SamplesNonEmptyFilter.INSTANCE);
        return maybe;
    }

    private final Maybe<Boolean> hasMeasurements() {
        Maybe maybe = Maybe.just(examinerContext.getUnits())
                .map(MeasurementsNonEmptyFilter.INSTANCE);
        return maybe;
    }

    private final Maybe<Boolean> hasUnitNames() {
        Maybe maybe = examinerContext.getProfileUnits()
                .map(UnitNamesNonEmptyFilter.INSTANCE);
        return maybe;
    }

    private final Maybe<Boolean> hasUserProfile() {
        // AlwaysValidMapper turns any emitted profile into true, so only an empty Maybe fails this
        // check.
        Maybe maybe = examinerContext.getUserProfile()
                .map(AlwaysValidMapper.INSTANCE);
        return maybe;
    }

    private final boolean allValid(boolean userProfileValid, boolean unitNamesValid, boolean samplesValid, boolean measurementsValid) {
        return userProfileValid && unitNamesValid && samplesValid && measurementsValid;
    }

    public final Maybe<Boolean> validateRequiredData() {
        Maybe validation = Maybe
                .zip(hasUserProfile(),
                        hasUnitNames(),
                        hasSamples(),
                        hasMeasurements(),
                        new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean userProfileValid, Boolean unitNamesValid, Boolean samplesValid, Boolean measurementsValid) {
                return allValid(userProfileValid, unitNamesValid, samplesValid, measurementsValid);
            }
        })
                .switchIfEmpty(Maybe.just(false))
                .doOnSuccess(ValidityLogger.INSTANCE)
                .subscribeOn(scheduler);
        return validation;
    }
}
