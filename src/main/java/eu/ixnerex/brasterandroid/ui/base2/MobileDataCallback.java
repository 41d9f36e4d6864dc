/*
 * Hooks the presenter answers at once: whenAllowed passes true and whenDenied passes false.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MobileDataCallback {
    void whenAllowed(Function1<? super Boolean, Unit> function);
    void whenDenied(Function1<? super Boolean, Unit> function);
}
