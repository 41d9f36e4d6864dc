/*
 * Describes a unit selection dialog: a layout, a primary button text resource, a close flag and
 * the action that receives the chosen UnitName. UnitListDialog reads that action through
 * getSelectedUnitAction.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

public final class UnitSelectionDefinition extends DialogDefinition {
    private final kotlin.jvm.functions.Function1<UnitName, kotlin.Unit> selectedUnitAction;

    public UnitSelectionDefinition(int layoutRes, int primaryRes, kotlin.jvm.functions.Function1 selectedUnitAction, boolean closeEnabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 8 marks closeEnabled as omitted, so it defaults to false.
        this(layoutRes, primaryRes, selectedUnitAction, (mask & 8) != 0 ? false : closeEnabled);
    }

    public UnitSelectionDefinition(int layoutRes, int primaryRes, kotlin.jvm.functions.Function1<? super UnitName, kotlin.Unit> selectedUnitAction, boolean closeEnabled) {
        // Mask 982974 leaves only primaryRes and closeEnabled unmasked. The callback is null,
        // primaryEnabled, fullScreen and secondaryEnabled default to true, and the other optional
        // values become null or false.
        super(layoutRes, null, null, null, null, null, Integer.valueOf(primaryRes), null, false, null, null, false, null, null, false, null, closeEnabled, false, false, null, 982974, null);
        this.selectedUnitAction = (kotlin.jvm.functions.Function1<UnitName, kotlin.Unit>) selectedUnitAction;
    }

    public final kotlin.jvm.functions.Function1<UnitName, kotlin.Unit> getSelectedUnitAction() {
        return this.selectedUnitAction;
    }
}
