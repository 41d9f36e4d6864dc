package eu.ixnerex.brasterandroid.ui.examination.flow;

import eu.ixnerex.brasterandroid.domain.examination.process.event.ProcessEvent;
import eu.ixnerex.brasterandroid.domain.examination.process.stage.ExaminationStage;

// Ordinal lookup tables for switch statements over enums.
public final class SyncStateSwitchMaps {
    /**
     * PAUSE, ERROR, SYNC and FINISH map to cases 1 to 4; other events read 0 and fall to the
     * default branch.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent =
            new int[ProcessEvent.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage;
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessEvent.PAUSE.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessEvent.ERROR.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessEvent.SYNC.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$event$ProcessEvent[ProcessEvent.FINISH.ordinal()] = 4;
        // Two stage tables for two switch sites; PREPARE is case 2 here but case 1 in the next
        // table, so numbers are valid only within their own table.
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage = new int[ExaminationStage.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.TOUCHDOWN_END.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.PREPARE.ordinal()] = 2;
        // This table maps PREPARE and FINISH; every other stage, TOUCHDOWN_END included, reads 0.
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$ = new int[ExaminationStage.values().length];
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$[ExaminationStage.PREPARE.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage$[ExaminationStage.FINISH.ordinal()] = 2;
    }
}
