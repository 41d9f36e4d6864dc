package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

/** User answer whether the correct matrix is attached */
public enum MatrixAttachedAnswer {
    /**
     * YES ends verification; NO shows the change-matrix instruction, then verification restarts.
     */
    YES,
    NO
}
