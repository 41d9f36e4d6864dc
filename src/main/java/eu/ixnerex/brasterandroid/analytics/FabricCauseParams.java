/*
 * One-argument function that adds the captured cause message to an Answers CustomEvent under the
 * key cause. logConnectionFailure passes it to logFabric.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.crashlytics.android.answers.CustomEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FabricCauseParams extends Lambda implements Function1 {
    final String causeMessage;

    public final void populate(CustomEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "$receiver");
        event.putCustomAttribute("cause", this.causeMessage);
    }

    @Override
    public Object invoke(Object event) {
        // The cast means passing a Bundle or any other non-CustomEvent throws ClassCastException.
        populate((CustomEvent) event);
        return Unit.INSTANCE;
    }

    FabricCauseParams(String causeMessage) {
        super(1);
        this.causeMessage = causeMessage;
    }
}
