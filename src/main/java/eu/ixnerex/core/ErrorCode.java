/*
 * Named error conditions, each carrying a fixed integer code for places that need to report the
 * condition as a number. The codes fall into bands: 1 to 26, 49 to 101 and 128 to 200, with NONE
 * as 0. Declaration order does not follow code order, so ordinal() differs from getCode() and
 * cannot replace it.
 */
package eu.ixnerex.core;

public enum ErrorCode {
    TOUCHDOWN_BUTTON_TOO_SHORT((int)1),
    TOUCHDOWN_TIMEOUT((int)2),
    TOUCHDOWN_OTHER((int)3),
    CONNECTION_WIFI_LOST((int)4),
    CONNECTION_WIFI_ERROR((int)5),
    CONNECTION_ERROR_TOUCHDOWN_REPEAT((int)6),
    PERMISSIONS_MISSING((int)7),
    NO_INTERNET((int)8),
    SSL_ERROR((int)9),
    UNKNOWN_ERROR((int)10),
    COULD_NOT_REMOVE_NETWORK((int)11),
    COULD_NOT_ADD_NETWORK((int)12),
    COULD_NOT_ENABLE_NETWORK((int)13),
    COULD_NOT_DISCONNECT((int)14),
    COULD_NOT_REENABLE_NETWORK((int)15),
    COULD_NOT_SAVE_WIFI_CONFIG((int)16),
    COULD_NOT_FIND_NETWORK((int)17),
    FAILED_TO_CONNECT_SOCKET((int)18),
    CONNECTION_TIMEOUT((int)19),
    WRONG_INCOMING_PACKET((int)20),
    UNKNOWN_SYSTEM_STATE((int)21),
    BURST_FRAME((int)22),
    FAILED_GET_DEVICE_CREDENTIALS((int)23),
    NO_CAMERA_CONFIG((int)24),
    UNSUPPORTED_OPERATION((int)25),
    UNKNOWN_CONFIGURATION_STATE((int)26),
    /**
     * The codes jump from 26 to 49 here; every code in the enum is distinct, so each number maps
     * to exactly one constant.
     */
    INVALID_ACCESS_TOKEN((int)49),
    NOT_ENOUGH_FUNDS((int)50),
    EXAMINATION_BELONGS_TO_DIFFERENT_USER((int)51),
    EXAMINATION_ALREADY_UPLOADED((int)52),
    SOCKET_TIMEOUT((int)53),
    EXAMINATION_BAD_REQUEST((int)54),
    EXAMINATION_NOT_FOUND((int)55),
    EXAMINATION_WRONG_STATUS((int)56),
    PATIENT_NO_ACCESS((int)57),
    /**
     * UNIT_NO_ACCESS carries 64 even though it is declared before 60 and 61.
     */
    UNIT_NO_ACCESS((int)64),
    NOT_AGREED((int)60),
    NO_ACCESS_UNIT_UNSENT_EXAMINATION((int)61),
    REGISTER_DEVICE_BAD_REQUEST((int)65),
    ALREADY_HAS_DEVICE((int)66),
    NO_SUCH_DEVICE((int)67),
    NO_SUCH_DEVICE_USER((int)68),
    WRONG_TOKEN_INDEX((int)69),
    PATIENT_BAD_REQUEST((int)75),
    PATIENT_UNSUPPORTED_ACTION((int)76),
    PATIENT_NO_PERMISSION((int)77),
    WRONG_URL((int)80),
    INVALID_FILE((int)82),
    LOCAL_TIME_OUT_OF_SYNC((int)85),
    NOT_SUFFICIENT_BATTERY((int)96),
    DEPRECATED_MCU_VERSION((int)97),
    DEPRECATED_WIFI_VERSION((int)98),
    DEPRECATED_APP_VERSION((int)99),
    FIRMWARE_BLACKLISTED((int)100),
    DEPRECATED_WIFI_LEGACY_VERSION((int)101),
    /**
     * NONE has code 0 but is declared in the middle of the list, so its ordinal is not 0.
     */
    NONE((int)0),
    INVALID_FIRMWARE_TYPE((int)192),
    INVALID_LENGTH((int)193),
    INVALID_CHUNK_REQUESTED((int)194),
    CHUNK_REQUEST_OUT_OF_SYNC((int)195),
    CHUNK_AMOUNT_MISMATCH((int)196),
    INVALID_CRC_32((int)197),
    CHUNK_TIMEOUT((int)198),
    INVALID_CHUNK_LENGHT((int)199),
    FIRMWARE_TIMEOUT((int)200),
    /**
     * The 128 to 180 band is declared out of order: the 160s come before the 144s, which come
     * before the 176s.
     */
    FRAME_HOT((int)128),
    TOKEN_NOT_VALID((int)130),
    TOKEN_SYNC_REQUIRED((int)131),
    NOT_ENOUGH_IMAGES((int)160),
    TOUCHDOWN_EMPTY((int)161),
    FIRST_FRAME_TOO_HOT((int)162),
    TIMEOUT_BUT_ENOUGH_IMAGES((int)163),
    STATE_CHANGE_FAILED((int)144),
    UNEXPECTED_MESSAGE((int)145),
    CONNECTION_LOST((int)146),
    USER_ABORTED((int)147),
    GRIP_PRESSED((int)148),
    GRIP_RELEASED((int)149),
    WIFI_TEST_TIMEOUT((int)150),
    CONTROLLER_PAUSED((int)151),
    USB_WRONG_ATTACHED((int)176),
    USB_OTHER_ATTACHED((int)177),
    USB_ATTACHED((int)178),
    USB_DETACHED((int)179),
    USB_CRC_INVALID((int)180);

    private final int code;

    private ErrorCode(int code) {
        this.code = code;
    }

    /**
     * Returns the fixed number, e.g. 197 for INVALID_CRC_32, regardless of where the constant is
     * declared.
     */
    public final int getCode() {
        return this.code;
    }


}
