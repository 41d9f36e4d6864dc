/*
 * Holds five ordinal-indexed int tables. One is over GraphState and maps INFO, SHOW_AREAS,
 * COOLDOWN and TOUCHDOWN_END to 1 through 4. The other four are identical tables over Breast that
 * map LEFT to 1 and RIGHT to 2. Lookups read table[value.ordinal()], so GraphState.COOLDOWN yields
 * 3, while a stage left out here, such as TOUCHDOWN or RELEASE, yields 0.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;

// Ordinal lookup tables for switch statements over enums.
public final class ProgressSwitchMaps {
    /**
     * Initialized in its declaration with one slot per GraphState constant, so every ordinal is in
     * range before the static block assigns entries.
     */
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage =
            new int[GraphState.values().length];
    public static final int[] $SwitchMap$eu$ixnerex$Breast;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$$;
    public static final int[] $SwitchMap$eu$ixnerex$Breast$$$;

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.INFO.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.SHOW_AREAS.ordinal()] = 2;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.COOLDOWN.ordinal()] = 3;
        $SwitchMap$eu$ixnerex$brasterandroid$domain$examination$process$stage$ExaminationStage[GraphState.TOUCHDOWN_END.ordinal()] = 4;
        // Each Breast table is a blank final built here. The four are separate arrays with equal
        // contents, so writing to one leaves the others unchanged.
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
