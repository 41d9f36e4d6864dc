/*
 * Status codes mapped to integers, with getValue and getByValue converting in both directions.
 * Positive codes 1 to 4 name a detected foil colour and zero is success. The negative codes fall
 * in bands: -1 to -8 for general errors, -30, and -50 to -52 for rejected examinations, -101 to
 * -108 for encoding failures, and -201 for a foil identification error.
 */
package eu.ixnerex;

/**
 * The possible status codes and their numeric values.
 */
public enum Status {

    // both +ve and -ve run statuses
    YELLOW_FOIL_DETECTED(4),
    BLUE_FOIL_DETECTED(3),
    GREEN_FOIL_DETECTED(2),
    RED_FOIL_DETECTED(1),
    /**
     * Zero sits between the foil detections above and every failure code below, so a value greater
     * than zero means a foil was detected.
     */
    SUCCESS(0),
    ERROR_UNKNOWN(-1),
    ERROR_LIBRARY_UNINITIALIZED(-2),
    ERROR_WRONG_IMAGE_SIZE(-3),
    ERROR_WRONG_THERMOGRAM_POSITION(-4),
    ERROR_NO_INPUT_FRAMES(-5),
    ERROR_NO_INPUT_METADATA(-6),
    ERROR_PROGRAM_FLOW_MISMATCH(-7),
    ERROR_THERMOGRAM_NOT_FOUND(-8),
    ERROR_FIRST_FRAME_TOO_HOT(-30), // rejected, the first frame is too hot
    EXAMINATION_NOT_INFORMATIVE(-50), // rejected examination
    DEVICE_BEING_MOVED_WHEN_ACQUIRING(-51),
    DEVICE_POSITIONED_HORIZONTALLY(-52),

    // encoding errors
    ERROR_CODEC_NOT_FOUND(-101),
    ERROR_CODEC_CONTEXT_NOT_ALLOCATED(-102),
    ERROR_COULD_NOT_OPEN_CODEC(-103),
    ERROR_COULD_NOT_ALLOC_FRAME(-104),
    ERROR_COULD_NOT_ALLOC_RAW_BUFFER(-105),
    ERROR_IMAGE_SIZE_MISMATCH(-106),
    ERROR_ENCODING_FRAME(-107),
    ERROR_ENCODING_QUALITY_CHECK_FRAME(-108),

    /**
     * The only code in the -200 band; it ends the list, so it takes the semicolon.
     */
    ERROR_NO_CORRECT_FOIL_ID(-201);

    private int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverses getValue with one case per constant. A new constant needs a matching case here as
     * well, otherwise its own code maps to null.
     */
    public static Status getByValue(int v) {

        switch (v) {
            case 4:
                return Status.YELLOW_FOIL_DETECTED;
            case 3:
                return Status.BLUE_FOIL_DETECTED;
            case 2:
                return Status.GREEN_FOIL_DETECTED;
            case 1:
                return Status.RED_FOIL_DETECTED;
            case 0:
                return Status.SUCCESS;
            case -1:
                return Status.ERROR_UNKNOWN;
            case -2:
                return Status.ERROR_LIBRARY_UNINITIALIZED;
            case -3:
                return Status.ERROR_WRONG_IMAGE_SIZE;
            case -4:
                return Status.ERROR_WRONG_THERMOGRAM_POSITION;
            case -5:
                return Status.ERROR_NO_INPUT_FRAMES;
            case -6:
                return Status.ERROR_NO_INPUT_METADATA;
            case -7:
                return Status.ERROR_PROGRAM_FLOW_MISMATCH;
            case -8:
                return Status.ERROR_THERMOGRAM_NOT_FOUND;
            case -30:
                return Status.ERROR_FIRST_FRAME_TOO_HOT;
            case -50:
                return Status.EXAMINATION_NOT_INFORMATIVE;
            case -51:
                return Status.DEVICE_BEING_MOVED_WHEN_ACQUIRING;
            case -52:
                return Status.DEVICE_POSITIONED_HORIZONTALLY;
            case -101:
                return Status.ERROR_CODEC_NOT_FOUND;
            case -102:
                return Status.ERROR_CODEC_CONTEXT_NOT_ALLOCATED;
            case -103:
                return Status.ERROR_COULD_NOT_OPEN_CODEC;
            case -104:
                return Status.ERROR_COULD_NOT_ALLOC_FRAME;
            case -105:
                return Status.ERROR_COULD_NOT_ALLOC_RAW_BUFFER;
            case -106:
                return Status.ERROR_IMAGE_SIZE_MISMATCH;
            case -107:
                return Status.ERROR_ENCODING_FRAME;
            case -108:
                return Status.ERROR_ENCODING_QUALITY_CHECK_FRAME;
            case -201:
                return Status.ERROR_NO_CORRECT_FOIL_ID;

            // Codes inside the gaps also fall here, for example 5, -9, -31 or -109, so callers
            // must check for null before using the result.
            default:
                return null;
        }
    }
}
