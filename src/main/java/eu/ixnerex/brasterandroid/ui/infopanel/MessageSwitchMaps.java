package eu.ixnerex.brasterandroid.ui.infopanel;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.domain.examination.process.stage.ExaminationStage;

// Ordinal lookup tables for switch statements over enums.
public final class MessageSwitchMaps {
    /**
     * Index is the enum ordinal, value is the case label; ordinals not listed stay 0 and fall to
     * the default branch of the switch.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage =
            new int[ExaminationStage.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$Breast;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$;

    static {
        // Case numbers 1 to 8 follow stage order; adding or reordering a case must keep each
        // number unique within this table.
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.INFO.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.SHOW_AREAS.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.COOLDOWN.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.TOUCHDOWN_AWAIT.ordinal()] = 4;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.TOUCHDOWN.ordinal()] = 5;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.TOUCHDOWN_END.ordinal()] = 6;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.RELEASE.ordinal()] = 7;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.VERIFICATION.ordinal()] = 8;
        // Two separate Breast tables with identical contents exist because each switch site gets
        // its own table; do not merge them without updating every switch that reads them.
        $SwitchMap$eu$ixnerex$Breast = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast[Breast.RIGHT.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$Breast$ = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast$[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast$[Breast.RIGHT.ordinal()] = 2;
    }
}
