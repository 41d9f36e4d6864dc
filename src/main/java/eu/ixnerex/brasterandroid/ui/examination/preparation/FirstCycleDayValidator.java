/*
 * Asynchronous check of a first cycle day that emits a single Boolean verdict.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import io.reactivex.Single;

import java.util.Calendar;

public interface FirstCycleDayValidator {

    Single<Boolean> validate(Calendar firstCycleDay);
}
