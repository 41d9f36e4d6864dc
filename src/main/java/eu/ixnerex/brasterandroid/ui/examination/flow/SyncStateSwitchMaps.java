/*
 * Holds three ordinal-indexed int tables, one over ProcessState and two over GraphState, and each
 * turns a few constants into case numbers starting at 1 while every other constant stays 0. A
 * caller reads table[state.ordinal()]. So ProcessState.SYNC gives 3 in the first table, and
 * GraphState.PREPARE gives 2 in the second and 1 in the third.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessState;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

// Ordinal lookup tables for switch statements over enums.
public final class SyncStateSwitchMaps {
    /**
     * Sized by ProcessState.values().length and filled at ProcessState ordinals, so any
     * ProcessState is a valid index.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent =
            new int[ProcessState.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessState.PAUSE.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessState.ERROR.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessState.SYNC.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessState.FINISH.ordinal()] = 4;
        // The GraphState tables are blank finals created here before they are filled.
        // GraphState.FINISH reads 0 in this table and 2 in the next.
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage = new int[GraphState.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.TOUCHDOWN_END.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.PREPARE.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$ = new int[GraphState.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$[GraphState.PREPARE.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$[GraphState.FINISH.ordinal()] = 2;
    }
}
