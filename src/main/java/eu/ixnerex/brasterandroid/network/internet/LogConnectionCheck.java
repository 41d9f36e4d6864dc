/*
 * Logs every ping result before filtering, so failed checks appear in the log as false.
 */
package eu.ixnerex.brasterandroid.network.internet;

import io.reactivex.functions.Consumer;

final class LogConnectionCheck<T> implements Consumer<Boolean> {
    public static final LogConnectionCheck INSTANCE = new LogConnectionCheck<>();

    @Override
    public final void accept(Boolean bool) {
        timber.log.Timber.d("Checking if has internet connection: " + bool);
    }
}
