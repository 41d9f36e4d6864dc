/*
 * Failure categories, one for each exception that ValidationErrorMapper recognises.
 */
package eu.ixnerex.brasterandroid.validation2;

public enum ValidationError {
    NOT_ENOUGH_MEMORY,
    NOT_ENOUGH_BATTERY,
    NOT_ENOUGH_CREDITS,
    UNSENT_EXAMINATION,
    NOT_SELECTED_IXNEREX,
    EXPIRED_MATRICES,
    BREAST_SIZE_MISSING
}
