/*
 * Domain exception that tags an error description with ErrorCode.INVALID_ACCESS_TOKEN through the
 * ErrorCodeException constructor.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

public final class InvalidAccessTokenException extends ErrorCodeException {
   public InvalidAccessTokenException(String errorDescription) {
      super(ErrorCode.INVALID_ACCESS_TOKEN, errorDescription);
   }
}
