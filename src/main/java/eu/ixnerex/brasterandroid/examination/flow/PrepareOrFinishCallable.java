/*
 * Picks the single restore state for a Boolean once its stream is subscribed: true yields PREPARE,
 * false yields FINISH.
 */
package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreState;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

final class PrepareOrFinishCallable implements Callable<Observable<RestoreState>> {
    final Boolean flag;

    PrepareOrFinishCallable(Boolean bool) {
        this.flag = bool;
    }

    @Override
    public final Observable<RestoreState> call() {
        Boolean hasExaminationPackage = flag;
        // A null flag throws NullPointerException here when it is unboxed.
        return hasExaminationPackage ? Observable.just(RestoreState.PREPARE) : Observable.just(RestoreState.FINISH);
    }
}
