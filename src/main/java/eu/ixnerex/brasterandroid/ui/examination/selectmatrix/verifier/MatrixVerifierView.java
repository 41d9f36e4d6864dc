/*
 * Callbacks the verifier uses to drive the UI; each one shows a dialog, an indicator or an
 * instruction and reports completion or the user's answer reactively.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import eu.ixnerex.Foil;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MatrixVerifierView {

    Single<MountingDialogAnswer> showMatrixIncorrectlyMounted();

    Completable showVerificationIndicator();

    Completable showMountingInstruction();

    Completable showChangeMatrixInstruction(Foil newMatrix);

    Single<MatrixAttachedAnswer> askIfMatrixAttached(Foil expectedMatrix);
}
