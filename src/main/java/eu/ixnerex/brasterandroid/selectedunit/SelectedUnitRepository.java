/*
 * Contract for storing the chosen unit id and reading it back as a Maybe.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import io.reactivex.Maybe;

public interface SelectedUnitRepository {

    void setSelectedUnitId(int unitId);
    Maybe<Integer> observeSelectedUnitId();
}
