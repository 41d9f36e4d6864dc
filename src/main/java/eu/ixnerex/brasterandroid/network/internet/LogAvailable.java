/*
 * Logs one fixed debug line for each item, whatever its value; it runs once the ping succeeds.
 */
package eu.ixnerex.brasterandroid.network.internet;

import io.reactivex.functions.Consumer;

final class LogAvailable<T> implements Consumer<Boolean> {
    public static final LogAvailable INSTANCE = new LogAvailable<>();

    @Override
    public final void accept(Boolean bool) {
        timber.log.Timber.d("Internet connection is available.");
    }
}
