/*
 * Holds the unit ids of one authority row; two instances are equal when their id lists are equal.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UnitAuthoritiesData {
    private final List<Integer> unitIds;

    public final List<Integer> getUnitIds() {
        return this.unitIds;
    }

    /**
     * The caller's list is kept as given, so later changes to it show through getUnitIds.
     */
    public UnitAuthoritiesData(List<Integer> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.unitIds = list;
    }

    @Override
    public String toString() {
        return "UnitAuthoritiesData(list=" + this.unitIds + ")";
    }

    @Override
    public int hashCode() {
        List<Integer> ids = this.unitIds;
        return ids != null ? ids.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal; otherwise only another UnitAuthoritiesData with an equal id
        // list is, so [1, 2] equals [1, 2] but not [2, 1].
        if (this != other) {
            if (other instanceof UnitAuthoritiesData) {
                UnitAuthoritiesData otherData = (UnitAuthoritiesData) other;
                if (Intrinsics.areEqual(this.unitIds, otherData.unitIds)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
