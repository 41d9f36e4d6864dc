package eu.ixnerex.brasterandroid.selectedunit;

import h.b.l_2;

/**
 * Stores and reads the one selected unit id.
 */
public interface SelectedUnitRepository {

    void setSelectedUnitId(int unitId);
    /**
     * Emits -1 when no unit is stored.
     */
    l_2<Integer> observeSelectedUnitId();
}
