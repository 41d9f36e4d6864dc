/*
 * Enumerates examination error kinds; GENERIC covers any case the other constants do not name.
 */
package eu.ixnerex.brasterandroid.examination;

public enum ExaminationError {
    INSUFFICIENT_BATTERY,
    INSUFFICENT_SPACE,
    BREAST_SIZE_MISSING,
    INSUFFICIENT_CREDITS,
    OFFLINE_EXAMINATION_LIMIT_EXCEEDED,
    SELECT_IXNEREX,
    EXPIRED_MATRICES,
    GENERIC
}
