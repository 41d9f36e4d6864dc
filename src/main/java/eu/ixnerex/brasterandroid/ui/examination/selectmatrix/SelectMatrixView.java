/*
 * Declares what the select-matrix screen offers its presenter, on top of the MessagesView members
 * it inherits. The checks on dirt level, single foils and foil pairs return Observable<Boolean>,
 * while preparation and matrix verification return Completable, so the presenter can chain them. A
 * nested static helper supplies a default for the isCorrect flag of verifyCorrectMatrixIsAttached.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.ui.examination.flow.MessagesView;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;

import io.reactivex.Observable;

/**
 * View contract of the select matrix screen.
 */
public interface SelectMatrixView extends MessagesView {

  io.reactivex.Completable prepareMatrixSelection();

  Observable<Boolean> checkDirtLevel(DirtLevel level, boolean animated);

  Observable<Boolean> checkFoilPair(Foil f1, Foil f2, boolean animated);

  Observable<Boolean> checkFoil(Foil foil, boolean animated);

  void showStackedButtonDialog(DialogDefinition dialog);

  io.reactivex.Completable verifyCorrectMatrixIsAttached(Foil matrix, boolean isCorrect);

  Observable<Boolean> checkFoilPairAttached(Foil first, Foil second, boolean correctMatrix);

  void clearOverlay();

  /**
   * Holds the static helper that applies the default for verifyCorrectMatrixIsAttached.
   */
  final class SelectMatrixViewDefaults {

    // Applies the default value of the second argument when its bit is set in the mask
    public static io.reactivex.Completable verifyCorrectMatrixIsAttached$default(SelectMatrixView view, Foil matrix, boolean isCorrect, int mask, Object superCall) {
      // A non-null superCall always throws, so callers pass null to reach the view method.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verifyCorrectMatrixIsAttached");
      } else {
        // Bit 2 stands for isCorrect: mask 2 forces false, while mask 0 keeps the caller's value.
        // Other bits are ignored, and matrix never gets a default.
        if ((mask & 2) != 0) {
          isCorrect = false;
        }

        return view.verifyCorrectMatrixIsAttached(matrix, isCorrect);
      }
    }
  }
}
