/*
 * An RxJava mapping function that turns any Unit into true; NetworkConnector maps its sync step
 * through the shared INSTANCE to report that the step finished.
 */
package eu.ixnerex.wifi;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class AlwaysTrue implements Function<Unit, Boolean> {

    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public AlwaysTrue() {
    }

    @Override
    public Boolean apply(Unit it) {
        return alwaysTrue(it);
    }

    public final boolean alwaysTrue(Unit it) {
        return true;
    }
}
