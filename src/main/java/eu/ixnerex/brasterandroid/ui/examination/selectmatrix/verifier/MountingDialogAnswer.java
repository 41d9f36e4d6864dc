package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

/** Matrix mounting status based on user response */
public enum MountingDialogAnswer {
    YES,
    NO
}
