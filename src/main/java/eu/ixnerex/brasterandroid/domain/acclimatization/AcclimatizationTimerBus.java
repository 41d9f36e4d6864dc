/*
 * Passes acclimatization progress values through a LastValueHolder. publish pushes into it,
 * getProgress exposes its observable, complete ends it, and reset discards it and starts a new
 * holder.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress;
import eu.ixnerex.brasterandroid.r.rx.LastValueHolder;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class AcclimatizationTimerBus {

    private LastValueHolder<AcclimatizationProgress> subject = new LastValueHolder<>();

    public final void publish(AcclimatizationProgress acclimatizationProgress) {
        Intrinsics.checkParameterIsNotNull(acclimatizationProgress, "acclimatizationProgress");
        subject.publish(acclimatizationProgress);
    }

    public Observable<AcclimatizationProgress> getProgress() {
        return subject.observe();
    }

    /**
     * After reset, publish targets the new holder, so an observable obtained before the reset does
     * not receive later values; callers must call getProgress again.
     */
    public void reset() {
        subject.reset2();
        subject = new LastValueHolder<>();
    }

    public final void complete() {
        subject.complete();
    }
}
