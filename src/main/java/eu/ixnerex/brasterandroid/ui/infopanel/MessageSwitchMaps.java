/*
 * Provides three ordinal-indexed int tables. One is over GraphState and numbers eight stages, from
 * INFO as 1 through VERIFICATION as 8. The other two are identical tables over Breast that give
 * LEFT 1 and RIGHT 2. A lookup is table[value.ordinal()], and GraphState constants not listed,
 * such as PREPARE or FINISH, read 0.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

// Ordinal lookup tables for switch statements over enums.
public final class MessageSwitchMaps {
    /**
     * Created in its declaration, so the table already exists when the static block starts writing
     * into it.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage =
            new int[GraphState.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$Breast;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.INFO.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.SHOW_AREAS.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.COOLDOWN.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.TOUCHDOWN_AWAIT.ordinal()] = 4;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.TOUCHDOWN.ordinal()] = 5;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.TOUCHDOWN_END.ordinal()] = 6;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.RELEASE.ordinal()] = 7;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.VERIFICATION.ordinal()] = 8;
        // The Breast tables are blank finals, each sized from Breast.values().length and created
        // before its two entries are written.
        $SwitchMap$eu$ixnerex$Breast = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast[Breast.RIGHT.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$Breast$ = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast$[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast$[Breast.RIGHT.ordinal()] = 2;
    }
}
