package eu.ixnerex.brasterandroid.restore;

/**
 * The step an interrupted examination resumes from; each names the graph state of the same name.
 */
public enum RestoreState {
    PREPARE,
    CHANGE_FOR_NEXT_TOUCHDOWN,
    CHANGE_MATRIX_BEFORE_SUMMARY,
    VERIFY_MATRIX_BEFORE_SUMMARY,
    FINISH
}
