/*
 * Builds three int tables indexed by ErrorCode ordinal that turn selected error codes into small
 * case numbers, and every code not assigned here keeps the default 0. A lookup is
 * table[code.ordinal()]: GRIP_PRESSED gives 3 in the first two tables, and CONNECTION_LOST gives 2
 * in the third.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import eu.ixnerex.core.ErrorCode;

// Ordinal lookup tables for switch statements over enums.
public final class FeedbackSwitchMaps {
    /**
     * Sized from ErrorCode.values().length, so every ordinal of the loaded enum is a valid index.
     */
    public static final int[] $SwitchMap$eu$ixnerex$core$error$ErrorCode = new int[ErrorCode.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$core$error$ErrorCode$;
    public static final int[] $SwitchMap$eu$ixnerex$core$error$ErrorCode$$;

    static {
        $SwitchMap$eu$ixnerex$core$error$ErrorCode[ErrorCode.GRIP_RELEASED.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode[ErrorCode.NOT_ENOUGH_IMAGES.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode[ErrorCode.GRIP_PRESSED.ordinal()] = 3;
        // The two later tables are blank finals, so the static block must create each one exactly
        // once before filling it.
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$ = new int[ErrorCode.values().length];
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$[ErrorCode.GRIP_RELEASED.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$[ErrorCode.NOT_ENOUGH_IMAGES.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$[ErrorCode.GRIP_PRESSED.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$$ = new int[ErrorCode.values().length];
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$$[ErrorCode.FIRST_FRAME_TOO_HOT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$$[ErrorCode.CONNECTION_LOST.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$$[ErrorCode.TOKEN_SYNC_REQUIRED.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$core$error$ErrorCode$$[ErrorCode.TOKEN_NOT_VALID.ordinal()] = 4;
    }
}
