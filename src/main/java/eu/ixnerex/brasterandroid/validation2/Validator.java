/*
 * Common check contract; a failing check signals through the returned Observable's error.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.Observable;

public interface Validator {
    Observable<Boolean> validate();
}
