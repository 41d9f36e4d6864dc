/*
 * Domain exception that tags an error description with ErrorCode.LOCAL_TIME_OUT_OF_SYNC through
 * the ErrorCodeException constructor.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class TimeOutOfSyncException extends ErrorCodeException {
   public TimeOutOfSyncException(String errorDescription) {
      super(ErrorCode.LOCAL_TIME_OUT_OF_SYNC, errorDescription);
   }
}
