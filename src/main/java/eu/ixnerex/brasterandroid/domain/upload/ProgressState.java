/*
 * Stages an ExaminationProgress moves through; reset returns it to INIT.
 */
package eu.ixnerex.brasterandroid.domain.upload;

public enum ProgressState {
    INIT,
    PROGRESS,
    FINISHED,
    ERROR
}
