/*
 * Declares a single query, whether a timer is currently running.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization;

public interface Timer2 {

    boolean isRunning();
}
