package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

/** Internal representation of the status of the matrix mounting procedure*/
enum MountingResultType {
    /**
     * Set only when the read foil code equals the expected matrix, so no dialog is shown.
     */
    CORRECT_MOUNTING_DETECTED,
    MOUNTED_CORRECTLY_UI_RESULT,
    MOUNTED_INCORRECTLY_UI_RESULT
}
