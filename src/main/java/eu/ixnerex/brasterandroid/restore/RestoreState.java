package eu.ixnerex.brasterandroid.restore;

/**
 * The step an interrupted examination resumes at; each name matches the graph state it leads to.
 */
public enum RestoreState {
    PREPARE,
    CHANGE_FOR_NEXT_TOUCHDOWN,
    CHANGE_MATRIX_BEFORE_SUMMARY,
    VERIFY_MATRIX_BEFORE_SUMMARY,
    FINISH
}
