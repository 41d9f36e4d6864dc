/*
 * Sets a UnitListDialog's adapter by writing its public unitListAdapter field directly, with the
 * same effect as setUnitListAdapter.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import eu.ixnerex.brasterandroid.ui.units.UnitAdapter;

public final class UnitListDialogInjector {

    public static void injectUnitListAdapter(UnitListDialog unitListDialog, UnitAdapter unitAdapter) {
        unitListDialog.unitListAdapter = unitAdapter;
    }
}
