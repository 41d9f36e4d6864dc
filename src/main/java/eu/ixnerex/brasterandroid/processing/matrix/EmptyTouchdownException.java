/*
 * Error tagged TOUCHDOWN_EMPTY that observeTouchdownPair raises when its zip emits nothing;
 * ChangeMatrixStateHandler.onError recovers from it.
 */
package eu.ixnerex.brasterandroid.processing.matrix;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class EmptyTouchdownException extends ErrorCodeException {
   public EmptyTouchdownException(String message) {
      super(ErrorCode.TOUCHDOWN_EMPTY, message);
   }
}
