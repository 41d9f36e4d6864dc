/*
 * Table indexed by CupSize ordinal: MEDIUM maps to 1, BIG to 2, and every other size stays at
 * Java's default of 0.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.examination.CupSize;

public final class SizeSwitchMap {
    public static final int[] $SwitchMap$eu$ixnerex$brasterandroid$data$examination$Size = new int[CupSize.values().length];

    static {
        $SwitchMap$eu$ixnerex$brasterandroid$data$examination$Size[CupSize.MEDIUM.ordinal()] = 1;
        $SwitchMap$eu$ixnerex$brasterandroid$data$examination$Size[CupSize.BIG.ordinal()] = 2;
    }
}
