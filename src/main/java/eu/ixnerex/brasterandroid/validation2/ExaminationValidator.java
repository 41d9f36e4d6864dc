/*
 * Runs every configured validator and reduces them to one Completable that fails with the first
 * validation error. The seven validators sit in a fixed list; runAll unfolds that list, subscribes
 * to each validator and discards the emitted values.
 */
package eu.ixnerex.brasterandroid.validation2;

import java.util.List;

import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class ExaminationValidator {

    private final List<Validator> validators;

    public ExaminationValidator(
            Validator memorySubValidator,
            Validator batterySubValidator,
            Validator creditsSubValidator,
            Validator breastSizeValidator,
            Validator selectedIxnerexValidator,
            Validator matricesExpirySubValidator,
            Validator unsentExaminationSubValidator) {

        // List order, not constructor order, decides subscription order; the unsent-examination
        // check comes first.
        validators = kotlin.collections.CollectionsKt.listOf(new Validator[]{
                unsentExaminationSubValidator,
                memorySubValidator,
                batterySubValidator,
                creditsSubValidator,
                selectedIxnerexValidator,
                matricesExpirySubValidator,
                breastSizeValidator});
    }

    public final Completable runAll() {

        // flatMap does not wait for one validator before subscribing to the next, and its first
        // error ends the Completable.
        return ObservableUtilsKt.emitTrueWhenCompletedObservable(Observable
                .fromArray(validators)
                .flatMapIterable(ValidatorListMapper.INSTANCE)
                .flatMap(ValidatorRunMapper.INSTANCE))
                .ignoreElements();
    }
}
