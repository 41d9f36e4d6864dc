/*
 * Used by runIfAllowed's doOnError to log, at error level through Timber, the runtime class name
 * of the action whose allowance stream failed. The throwable's message and stack are not logged.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

final class BlockedByUserErrorLogger<T> implements Consumer<Throwable> {
    final Function0 action;

    BlockedByUserErrorLogger(Function0 action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e) {
        StringBuilder message = new StringBuilder();
        Class actionClass = action.getClass();
        Timber.e(message.append("Action blocked by user : ").append(actionClass.getName()).toString());
    }
}
