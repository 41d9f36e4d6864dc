/*
 * Lists two restore modes: RESTORE_EXAMINATION and BLUETOOTH.
 */
package eu.ixnerex.brasterandroid.examination;

public enum RestoreMode {
    RESTORE_EXAMINATION, BLUETOOTH
}
