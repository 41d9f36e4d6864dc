/*
 * A Callable that always returns true; ConnectionValidator runs it lazily through
 * Observable.fromCallable.
 */
package eu.ixnerex.wifi;

import java.util.concurrent.Callable;

final class TrueCallable implements Callable<Boolean> {
    public static final TrueCallable INSTANCE = new TrueCallable();

    public TrueCallable() {
    }

    @Override
    public Boolean call() {
        return isTrue();
    }

    public final boolean isTrue() {
        return true;
    }
}
