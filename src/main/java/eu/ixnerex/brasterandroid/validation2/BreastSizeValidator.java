/*
 * Requires a breast size in the user profile, but only for consumer product lines. A non-consumer
 * or empty product line reaches the outer switchIfEmpty and yields true; for a consumer, a profile
 * with a size yields true, while a missing size or an empty profile ends in
 * BreastSizeMissingException.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class BreastSizeValidator implements Validator {

    private final ExaminerInteractor examinerContext;

    public BreastSizeValidator(ExaminerInteractor examinerContext) {
        this.examinerContext = examinerContext;
    }

    @Override
    public Observable<Boolean> validate() {
        return examinerContext.getProductLine()
                .map(it -> it.isConsumer())
                .filter(it -> it == true)
                .flatMap(it -> examinerContext.getUserProfile()
                        .filter(it2 -> it2.getBreastSize() != null)
                        .switchIfEmpty(Maybe.error(new BreastSizeMissingException()))
                        .map(it2 -> true))
                .switchIfEmpty(Maybe.just(true))
                .toObservable();
    }
}
