/*
 * Validator that emits true for every date without reading it, so even a null Calendar is
 * accepted.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import io.reactivex.Single;

import java.util.Calendar;

final class NoopFirstCycleDayValidator implements FirstCycleDayValidator {

    public NoopFirstCycleDayValidator() {
    }

    // Accepts any first cycle day
    @Override
    public Single<Boolean> validate(Calendar firstCycleDay) {
        Single<Boolean> just = Single.just(true);

        return just;
    }
}
