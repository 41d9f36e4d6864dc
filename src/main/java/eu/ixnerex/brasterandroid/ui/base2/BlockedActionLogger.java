/*
 * doOnError consumer for withMobileDataConfirmation. It logs the blocked action's runtime class
 * name at error level through Timber and ignores the throwable, which keeps propagating down the
 * stream.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

final class BlockedActionLogger<T> implements Consumer<Throwable> {
    final Function0 action;

    BlockedActionLogger(Function0 action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e1) {
        StringBuilder message = new StringBuilder();
        Class actionClass = action.getClass();
        Timber.e(message.append("Blocked action : ").append(actionClass.getName()).toString());
    }
}
