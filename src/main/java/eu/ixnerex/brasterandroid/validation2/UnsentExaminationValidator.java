package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Blocks a new examination once the number of stored examinations reaches the offline limit.
 */
public final class UnsentExaminationValidator implements Validator {

    private final ExaminerInteractor examinerContext;

    public UnsentExaminationValidator(ExaminerInteractor examinerContext) {
        this.examinerContext = examinerContext;
    }

    @Override
    public Observable<Boolean> validate() {
        // get an offline limit
        // get unsent examination count
        // compare offline limit with unsent count
        // if offline limit is 0 or > unsent count # return true
        return Single.zip(
                examinerContext.observeOfflineLimit().toSingle(),
                examinerContext.fetchExaminations().count(),
                UnsentLimitCombiner.INSTANCE
        ).toObservable();
    }
}
