/*
 * Declares what drives the acclimatization countdown view: asking whether it runs, moving its
 * progress with or without animation, and stopping or completing it.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization;

import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress;

/**
 * The acclimatization countdown on the preparation screen, driven by the presenter while the timer
 * runs.
 */
public interface AcclimatizationTimerView {

    boolean isRunning();

    /** Moves the countdown to the progress with an animation. */
    void updateCountdown(AcclimatizationProgress progress);

    /** Sets the countdown to the progress at once. */
    void setProgress(AcclimatizationProgress progress);

    void stopAcclimatization();

    void completeAcclimatization();
}
