/*
 * Storage contract for unit names: read them all as a Maybe of a list, remove them all, or save
 * units as new rows.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;

import io.reactivex.Maybe;

import java.util.List;

public interface UnitNamesRepository {
    Maybe<List<UnitName>> getUnitNames();

    void invalidate();

    void save(List<SingleUnit> singleUnitList);

}
