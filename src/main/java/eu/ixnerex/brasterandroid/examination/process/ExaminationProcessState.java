/*
 * Holds the mutable position that the process and its transitions share. The queue is fixed at
 * construction, while the current step and current touchdown are replaced as the examination moves
 * on.
 */
package eu.ixnerex.brasterandroid.examination.process;

/**
 * What the transitions read and move on: the current step, the touchdowns still to do and the
 * touchdown in progress.
 */
public final class ExaminationProcessState {
    private final TouchdownQueue touchdowns;
    private ExaminationProcessStep currentStep;
    /**
     * Null until the process's reset takes the first touchdown from the queue.
     */
    private Touchdown currentTouchdown;

    public ExaminationProcessState(TouchdownQueue touchdowns, ExaminationProcessStep currentStep) {
        this.touchdowns = touchdowns;
        this.currentStep = currentStep;
    }

    public final TouchdownQueue getTouchdowns() {
        return touchdowns;
    }

    public final ExaminationProcessStep getCurrentStep() {
        return currentStep;
    }

    public final void setCurrentStep(ExaminationProcessStep currentStep) {
        this.currentStep = currentStep;
    }

    public final Touchdown getCurrentTouchdown() {
        return currentTouchdown;
    }

    public final void setCurrentTouchdown(Touchdown currentTouchdown) {
        this.currentTouchdown = currentTouchdown;
    }
}
