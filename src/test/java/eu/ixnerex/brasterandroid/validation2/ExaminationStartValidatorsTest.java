/*
 * Each validator takes the Examiner fake and returns a reactive result. test() subscribes at once,
 * so a test can assert the refusal, change one field on the fake, and validate again to see it
 * pass.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import org.junit.Test;

/**
 * The examination start refuses what each validator checks: no credits left, expired matrices,
 * too many unsent examinations, a consumer without a breast size. The examiner's data comes from an ExaminerInteractor whose answers
 * the test sets.
 */
public class ExaminationStartValidatorsTest {

    /**
     * Every query the validators use is overridden to return Maybe.just or Observable.range over
     * plain fields, so the answers are synchronous and follow field changes on the next validate
     * call.
     */
    private static class Examiner extends ExaminerInteractor {
        ProductLine productLine = ProductLine.CONSUMER;
        /**
         * Fields start at Java defaults: zero counts, null credentials and null breastSize. Unless
         * a test sets a field first, the first validate sees the refusing case.
         */
        int examinations;
        int testExaminations;
        IxnerexCredentials credentials;
        int offlineLimit;
        int unsent;
        Integer breastSize;

        Examiner() {
            super(null, null, null, null, null, null, null);
        }

        @Override public Maybe<ProductLine> getProductLine() { return Maybe.just(productLine); }
        @Override public Maybe<Integer> getExaminationCount() { return Maybe.just(examinations); }
        @Override public Maybe<Integer> getTestExaminationsAvailable() { return Maybe.just(testExaminations); }
        /**
         * In RxJava 2, Maybe.just rejects null, so credentials must be set before this is
         * subscribed.
         */
        @Override public Maybe<IxnerexCredentials> getCredentials() { return Maybe.just(credentials); }
        @Override public Maybe<Integer> observeOfflineLimit() { return Maybe.just(offlineLimit); }

        @Override public Maybe<UserProfile> getUserProfile() {
            // breastSize goes into the profile as it is, null included, so BreastSizeValidator
            // sees a consumer profile with or without a size.
            return Maybe.just(new UserProfile(1, "Ada", "Lovelace", "ada@example.com", 0, 0, false, false,
                    null, null, breastSize, true, productLine.name(), null, null, null, null));
        }

        @Override public Observable<UnsentExamination> fetchExaminations() {
            // Emits as many entities as unsent holds; when unsent is 0 the Observable completes
            // without items.
            return Observable.range(0, unsent).map(i -> new UnsentExaminationEntity());
        }
    }

    private final Examiner examiner = new Examiner();

    @Test
    public void consumerWithoutCreditsIsRefused() {
        CreditsValidator validator = new CreditsValidator(examiner);
        // examinations and testExaminations are both 0 here, and one available test examination is
        // enough to pass.
        validator.validate().test().assertError(NoActiveServiceException.class);

        examiner.testExaminations = 1;
        validator.validate().test().assertNoErrors();
    }

    @Test
    public void expiredMatricesAreRefused() {
        MatricesExpiryValidator validator = new MatricesExpiryValidator(examiner);
        // The two credentials differ only by the expiry timestamp: a past one fails and a
        // far-future one passes.
        examiner.credentials = new IxnerexCredentials("BRA-1", "secret", "2000-01-01T00:00:00.000Z");
        validator.validate().test().assertError(MatricesExpiredException.class);

        examiner.credentials = new IxnerexCredentials("BRA-1", "secret", "2999-01-01T00:00:00.000Z");
        validator.validate().test().assertResult(true);
    }

    @Test
    public void unsentExaminationsUpToTheOfflineLimitAreRefused() {
        UnsentExaminationValidator validator = new UnsentExaminationValidator(examiner);
        examiner.offlineLimit = 2;
        examiner.unsent = 2;
        // An unsent count equal to offlineLimit already fails, so only counts below the limit
        // pass: 2 of 2 is refused and 1 of 2 is accepted.
        validator.validate().test().assertError(UnsentExaminationsException.class);

        examiner.unsent = 1;
        validator.validate().test().assertResult(true);
    }

    @Test
    public void consumerWithoutBreastSizeIsRefused() {
        BreastSizeValidator validator = new BreastSizeValidator(examiner);
        validator.validate().test().assertError(BreastSizeMissingException.class);

        examiner.breastSize = 3;
        validator.validate().test().assertResult(true);
    }
}
