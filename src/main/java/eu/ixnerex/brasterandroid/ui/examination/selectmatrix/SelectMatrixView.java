package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.ui.examination.flow.MessagesView;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;

import h.b.q;

/**
 * View contract of the select matrix screen.
 */
public interface SelectMatrixView extends MessagesView {

  h.b.b awaitCompletion();

  q<Boolean> checkDirtLevel(DirtLevel level, boolean animated);

  q<Boolean> checkFoilPair(Foil f1, Foil f2, boolean animated);

  q<Boolean> checkFoil(Foil foil, boolean animated);

  void attachView(DialogDefinition dialog);

  h.b.b verifyCorrectMatrixIsAttached(Foil matrix, boolean isCorrect);

  q<Boolean> checkFoilPairAttached(Foil first, Foil second, boolean correctMatrix);

  void clearOverlay();

  final class SelectMatrixViewDefaults {

    // Applies the default value of the second argument when its bit is set in the mask
    public static h.b.b verifyCorrectMatrixIsAttached$default(SelectMatrixView view, Foil matrix, boolean isCorrect, int mask, Object superCall) {
      // A non-null super call marker cannot be served by this helper and is rejected instead of
      // being ignored.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: verifyCorrectMatrixIsAttached");
      } else {
        // Bit 2 of the mask means the caller omitted isCorrect, so it falls back to false; other
        // bits are ignored.
        if ((mask & 2) != 0) {
          isCorrect = false;
        }

        return view.verifyCorrectMatrixIsAttached(matrix, isCorrect);
      }
    }
  }
}
