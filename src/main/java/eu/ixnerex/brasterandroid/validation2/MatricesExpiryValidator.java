package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import io.reactivex.Observable;

/**
 * Fails with MatricesExpiredException both when no Ixnerex is selected and when the selected one
 * fails ActiveMatricesFilter.
 */
public final class MatricesExpiryValidator implements Validator {

    private final ExaminerInteractor examinerContext;

    public MatricesExpiryValidator(ExaminerInteractor examinerContext) {
        this.examinerContext = examinerContext;
    }

    @Override
    public Observable<Boolean> validate() {
        return examinerContext.getCredentials()
                .toObservable()
                .filter(ActiveMatricesFilter.INSTANCE)
                .switchIfEmpty(Observable.error(new MatricesExpiredException()))
                .map(TrueMapper.INSTANCE);
    }
}
