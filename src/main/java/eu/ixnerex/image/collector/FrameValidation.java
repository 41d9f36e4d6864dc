package eu.ixnerex.image.collector;

/**
 * Represents the result of validating an input image frame for ability of being
 * accepted into cache.
 */
public enum FrameValidation {
    VALID,
    OLD_TIMESTAMP,
    NEWER_FIRST_FRAME_TIMESTAMP,
    WRONG_FIRST_FRAME_PACKET_NO,
    INCORRECT_FRAME_ID,
    FRAME_ALREADY_COLLECTED;

    public final boolean isNewerFirstFrameTimestamp() {
        return this == NEWER_FIRST_FRAME_TIMESTAMP;
    }

    /**
     * Besides VALID, a newer first-frame timestamp also counts as acceptable, so addFrame records
     * such frames.
     */
    public final boolean isAcceptable() {
        return (this == VALID || this.isNewerFirstFrameTimestamp());
    }
}
