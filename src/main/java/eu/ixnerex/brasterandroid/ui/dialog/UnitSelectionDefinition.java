package eu.ixnerex.brasterandroid.ui.dialog;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

public final class UnitSelectionDefinition extends DialogDefinition {
    private final j.f0.c.l_2<UnitName, j.w> selectedUnitAction;

    /**
     * Bit 8 of mask forces closeEnabled to false. marker is not used.
     */
    public UnitSelectionDefinition(int layoutRes, int primaryRes, j.f0.c.l_2 selectedUnitAction, boolean closeEnabled, int mask, j.f0.d.g_2 marker) {
        this(layoutRes, primaryRes, selectedUnitAction, (mask & 8) != 0 ? false : closeEnabled);
    }

    public UnitSelectionDefinition(int layoutRes, int primaryRes, j.f0.c.l_2<? super UnitName, j.w> selectedUnitAction, boolean closeEnabled) {
        // Mask 982974 keeps only primaryRes and closeEnabled. The primary callback and both
        // secondary fields become null, and the selection is reported through selectedUnitAction
        // instead.
        super(layoutRes, null, null, null, null, null, Integer.valueOf(primaryRes), null, false, null, null, false, null, null, false, null, closeEnabled, false, false, null, 982974, null);
        this.selectedUnitAction = (j.f0.c.l_2<UnitName, j.w>) selectedUnitAction;
    }

    public final j.f0.c.l_2<UnitName, j.w> getSelectedUnitAction() {
        return this.selectedUnitAction;
    }
}
