/*
 * doOnError consumer in runOrFallback that logs the blocked action's runtime class name through
 * Timber. It only observes the error, which then goes on to onErrorResumeNext and the fallback
 * check.
 */
package eu.ixnerex.brasterandroid.ui.base2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

final class ContinuationBlockedLogger<T> implements Consumer<Throwable> {
    final Function0 action;

    ContinuationBlockedLogger(Function0 action) {
        this.action = action;
    }

    @Override
    public final void accept(Throwable e) {
        StringBuilder message = new StringBuilder();
        Class actionClass = action.getClass();
        Timber.e(message.append("Blocked action : ").append(actionClass.getName()).toString());
    }
}
