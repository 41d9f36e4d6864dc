/*
 * Terminal onError handler for subscribeIfAllowed that logs the action's runtime class name
 * through Timber. Supplying it keeps RxJava from sending the error to its global error handler.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

final class BlockedByUserLogger<T> implements Consumer<Throwable> {
    final Function0 action;

    BlockedByUserLogger(Function0 action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e) {
        StringBuilder message = new StringBuilder();
        Class actionClass = action.getClass();
        Timber.e(message.append("Action blocked by user : ").append(actionClass.getName()).toString());
    }
}
