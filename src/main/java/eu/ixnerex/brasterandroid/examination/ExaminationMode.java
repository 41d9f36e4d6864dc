package eu.ixnerex.brasterandroid.examination;

import e.c.b.x.c_2;

public enum ExaminationMode {
    /**
     * Each constant maps to a name equal to the constant itself.
     */
    @c_2("SELECT_MATRIX")
    SELECT_MATRIX,
    @c_2("EXAMINATION")
    EXAMINATION
}
