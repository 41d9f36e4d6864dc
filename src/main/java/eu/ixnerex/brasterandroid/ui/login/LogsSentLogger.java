/*
 * Writes a verbose "Logs sent" line each time the log sender emits, ignoring the Unit value
 * itself.
 */
package eu.ixnerex.brasterandroid.ui.login;

import kotlin.Unit;

final class LogsSentLogger<T> implements io.reactivex.functions.Consumer<kotlin.Unit> {
    public static final LogsSentLogger INSTANCE = new LogsSentLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Unit unit) {
        timber.log.Timber.v("Logs sent");
    }
}
