/*
 * Holds the state of one examination send: a ProgressState, the last error, a unit id and a stream
 * of Percent values. publishProgress, finish and fail move the state and push to the current
 * LastValueHolder. finish and fail end that stream, so reset is needed before a new send to put a
 * fresh holder in place.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.r.rx.LastValueHolder;

import io.reactivex.Observable;

public class ExaminationProgress {

    private Throwable error;

    /**
     * -1 means no unit; only setUnitId changes it, and reset restores it.
     */
    private int unitId = -1;

    private LastValueHolder<Percent> progressSubject;

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public final int getUnitId() {
        return this.unitId;
    }

    private ProgressState state;

    public final ProgressState getState() {
        return this.state;
    }

    public final Throwable getError() {
        return this.error;
    }

    /**
     * Returns the observable of the holder current at call time; after reset, earlier observers
     * stay on the completed old holder and must call this again.
     */
    public Observable<Percent> getProgress() {
        return this.progressSubject.observe();
    }

    public void reset() {
        this.state = ProgressState.INIT;
        this.error = null;
        this.progressSubject.complete();
        this.progressSubject = new LastValueHolder<>();
        this.unitId = -1;
    }

    public final void publishProgress(float percent) {
        this.state = ProgressState.PROGRESS;
        this.progressSubject.publish(new Percent(percent));
    }

    public final void finish() {
        this.state = ProgressState.FINISHED;
        Percent percent = new Percent(1.0F);
        // The flag lets observers tell this final value from an ordinary 1.0, since Percent
        // equality ignores it.
        percent.setFinished(true);
        this.progressSubject.publish(percent);
        this.progressSubject.complete();
    }

    public final void fail(Throwable throwable) {
        this.state = ProgressState.ERROR;
        this.error = throwable;
        this.progressSubject.fail(throwable);
    }

    public ExaminationProgress() {
        ProgressState state = ProgressState.INIT;
        this.state = state;
        this.progressSubject = new LastValueHolder<>();
    }
}
