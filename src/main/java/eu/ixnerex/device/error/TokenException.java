package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates errors related to tokens.
 */
public abstract class TokenException extends ErrorCodeException {

    /**
     * Private, so the only subclasses are the nested ones below and every TokenException carries
     * one of their fixed codes.
     */
    private TokenException(@NotNull ErrorCode code, @NotNull String message) {
        super(code, message);
    }

    /**
     * Thrown when the authorisation token has to be synchronised.
     */
    public static final class TokenSyncRequiredException extends TokenException {
        /**
         * Always reports TOKEN_SYNC_REQUIRED; only the message varies per throw site.
         */
        public TokenSyncRequiredException(@NotNull String message) {
            super(ErrorCode.TOKEN_SYNC_REQUIRED, message);
        }
    }

    /**
     * Thrown when the authorisation token is invalid.
     */
    public static final class TokenNotValidException extends TokenException {
        public TokenNotValidException(@NotNull String message) {
            super(ErrorCode.TOKEN_NOT_VALID, message);
        }
    }

}
