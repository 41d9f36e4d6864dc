/*
 * Maps firmware-update failure codes to typed exceptions and carries a message for each. Most
 * subclasses bake in both their ErrorCode and a fixed text, while ConnectionLostException and
 * FirmwareTimeoutException take the text from the caller. The shared factory turns a raw integer
 * code into the matching subclass, falling back to UnknownCodeException, and getMessage returns
 * the text stored at construction.
 */
package eu.ixnerex.device.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;
import org.jetbrains.annotations.NotNull;

/**
 * Encapsulates firmware update related errors.
 */
public abstract class FirmwareUpdateException extends ErrorCodeException {

    /**
     * Kept separately from the superclass so getMessage can return exactly the constructor text,
     * whatever ErrorCodeException does with it.
     */
    private final String message;

    private FirmwareUpdateException(@NotNull ErrorCode code, String message) {
        super(code, message);
        this.message = message;
    }

    /**
     * Thrown when the firmware type is invalid.
     */
    public static final class InvalidFirmwareTypeException extends FirmwareUpdateException {
        public InvalidFirmwareTypeException() {
            super(ErrorCode.INVALID_FIRMWARE_TYPE, "Invalid Firmware Type");
        }
    }

    /**
     * Thrown when binary file length is invalid.
     */
    public static final class InvalidLengthException extends FirmwareUpdateException {
        public InvalidLengthException() {
            super(ErrorCode.INVALID_LENGTH, "Invalid lenght of binary file");
        }
    }

    /**
     * Thrown when requested chunk id is invalid.
     */
    public static final class InvalidChunkRequestException extends FirmwareUpdateException {
        public InvalidChunkRequestException() {
            super(ErrorCode.INVALID_CHUNK_REQUESTED, "Invalid chunk request id");
        }
    }

    /**
     * Thrown when CRC32 check of binary file fails.
     */
    public static final class InvalidCrcException extends FirmwareUpdateException {
        public InvalidCrcException() {
            super(ErrorCode.INVALID_CRC_32, "Invalid CRC32");
        }
    }

    /**
     * Thrown when received chunk has invalid length.
     */
    public static final class InvalidChunkLengthException extends FirmwareUpdateException {
        public InvalidChunkLengthException() {
            super(ErrorCode.INVALID_CHUNK_LENGHT, "Invalid chunk lenght");
        }
    }

    /**
     * Thrown when request for new chunk is not in sync.
     */
    public static final class ChunkRequestOutOfSyncException extends FirmwareUpdateException {
        public ChunkRequestOutOfSyncException() {
            super(ErrorCode.CHUNK_REQUEST_OUT_OF_SYNC, "Chunk request out of sync");
        }
    }

    /**
     * Thrown when incoming chunk file amount is not the same as in header
     */
    public static final class ChunkAmountMismatchException extends FirmwareUpdateException {
        public ChunkAmountMismatchException() {
            super(ErrorCode.CHUNK_AMOUNT_MISMATCH, "Chunk amount missmatch");
        }
    }

    public static final class ChunkTimeoutException extends FirmwareUpdateException {
        public ChunkTimeoutException() {
            super(ErrorCode.CHUNK_TIMEOUT, "Chunk request timeout");
        }
    }

    public static final class ConnectionLostException extends FirmwareUpdateException {
        public ConnectionLostException(String message) {
            super(ErrorCode.CONNECTION_LOST, message);
        }
    }

    public static final class FirmwareTimeoutException extends FirmwareUpdateException {
        public FirmwareTimeoutException(String message) {
            super(ErrorCode.FIRMWARE_TIMEOUT, message);
        }
    }

    // code without a dedicated exception
    public static final class UnknownCodeException extends FirmwareUpdateException {
        public UnknownCodeException(int code) {
            // The cast to byte keeps only the low 8 bits and sign-extends them, so a code of 200
            // prints as "Unknown code -56" and 255 as "Unknown code -1"; the numeric code itself
            // is not stored, only ErrorCode.NONE.
            super(ErrorCode.NONE, "Unknown code " + (int) (byte) code);
        }
    }

    // returns the message given to the constructor
    @Override
    public String getMessage() {
        return message;
    }

    // factory
    public static final ExceptionFactory factory = new ExceptionFactory();

    /**
     * The private constructor makes the static factory field the only instance; it holds no state,
     * so one instance can be shared across threads without locking.
     */
    public static final class ExceptionFactory {
        private ExceptionFactory() {
        }

        /**
         * Compares the raw code against each ErrorCode's getCode() in turn and returns a new
         * exception for the first match, so if two codes shared a number the earlier branch would
         * win. ConnectionLostException and FirmwareTimeoutException are never produced here, since
         * they need a message; any other unmatched value, including those two codes, yields
         * UnknownCodeException.
         */
        public FirmwareUpdateException fromCode(int code) {
            // Each branch builds a fresh instance, so callers can throw the result without sharing
            // state between throws.
            if (code == ErrorCode.INVALID_FIRMWARE_TYPE.getCode())
                return new InvalidFirmwareTypeException();
            else if (code == ErrorCode.INVALID_LENGTH.getCode())
                return new InvalidLengthException();
            else if (code == ErrorCode.INVALID_CHUNK_REQUESTED.getCode())
                return new InvalidChunkRequestException();
            else if (code == ErrorCode.CHUNK_REQUEST_OUT_OF_SYNC.getCode())
                return new ChunkRequestOutOfSyncException();
            else if (code == ErrorCode.CHUNK_AMOUNT_MISMATCH.getCode())
                return new ChunkAmountMismatchException();
            else if (code == ErrorCode.INVALID_CRC_32.getCode())
                return new InvalidCrcException();
            // timeout specifics
            else if (code == ErrorCode.CHUNK_TIMEOUT.getCode())
                return new ChunkTimeoutException();
            else if (code == ErrorCode.INVALID_CHUNK_LENGHT.getCode())
                return new InvalidChunkLengthException();
            else
                return new UnknownCodeException(code);
        }
    }

}
