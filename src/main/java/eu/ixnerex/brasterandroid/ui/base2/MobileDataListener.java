/*
 * Receives confirm and dismiss callbacks, each taking a Boolean, from a mobile-data dialog.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MobileDataListener {
    void setOnConfirmListener(Function1<? super Boolean, Unit> listener);

    void setOnDismissListener(Function1<? super Boolean, Unit> listener);
}
