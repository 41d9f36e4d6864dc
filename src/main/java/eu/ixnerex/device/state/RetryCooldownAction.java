/*
 * No-argument Kotlin function that, when invoked, schedules WarningTask through the device, so
 * capture commands are sent again 500 ms later on the output subject the completable was built
 * with.
 */
package eu.ixnerex.device.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryCooldownAction extends Lambda implements Function0 {
    final CooldownCompletable completable;

    @Override
    public Object invoke() {
        this.invokeRetry();
        return Unit.INSTANCE;
    }

    public final void invokeRetry() {
        CooldownDevice.triggerWarning(this.completable.cooldownDevice, completable.output);
    }

    RetryCooldownAction(CooldownCompletable completable) {
        super(0);
        this.completable = completable;
    }
}
