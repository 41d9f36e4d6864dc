package eu.ixnerex.brasterandroid.ui.messages.progress;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.domain.examination.process.stage.ExaminationStage;

// Ordinal lookup tables for switch statements over enums.
public final class ProgressSwitchMaps {
    /**
     * Only four stages have cases here; touchdown stages other than TOUCHDOWN_END read 0.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage =
            new int[ExaminationStage.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$Breast;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$$;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$$$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.INFO.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.SHOW_AREAS.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.COOLDOWN.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[ExaminationStage.TOUCHDOWN_END.ordinal()] = 4;
        // Four tables with identical Breast contents, one per switch site; each must be sized from
        // Breast.values() so that new constants are not out of bounds.
        $SwitchMap$eu$ixnerex$Breast = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast[Breast.RIGHT.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$Breast$ = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast$[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast$[Breast.RIGHT.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$Breast$$ = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast$$[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast$$[Breast.RIGHT.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$Breast$$$ = new int[Breast.values().length];
        $SwitchMap$eu$ixnerex$Breast$$$[Breast.LEFT.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$Breast$$$[Breast.RIGHT.ordinal()] = 2;
    }
}
