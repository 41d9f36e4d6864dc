package eu.ixnerex.brasterandroid.ui.examination;

/**
 * Possible states of a load operation.
 */
public enum LoadStatus {
    /**
     * Initial value held by ObservableStatus until a load finishes.
     */
    INIT,
    SUCCESS,
    LIMIT,
    FAIL
}
