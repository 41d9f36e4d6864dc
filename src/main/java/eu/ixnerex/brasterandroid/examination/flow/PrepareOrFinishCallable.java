package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreState;

import h.b.q;

import java.util.concurrent.Callable;

/**
 * Builds the state lazily, when the deferred stream is subscribed, from the flag captured at
 * construction.
 */
final class PrepareOrFinishCallable implements Callable<q<RestoreState>> {
    final Boolean flag;

    PrepareOrFinishCallable(Boolean bool) {
        this.flag = bool;
    }

    @Override
    public final q<RestoreState> call() {
        Boolean hasExaminationPackage = flag;
        // Auto-unboxing means a null flag throws NullPointerException when call runs, not when the
        // object is built.
        return hasExaminationPackage ? q.just(RestoreState.PREPARE) : q.just(RestoreState.FINISH);
    }
}
