/*
 * Wraps a lazily supplied Boolean request so it can run after a mobile-data confirmation.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

public interface MobileDataConfirmation {
    Observable<Boolean> withMobileDataConfirmation(Function0<? extends Observable<Boolean>> request);
}
