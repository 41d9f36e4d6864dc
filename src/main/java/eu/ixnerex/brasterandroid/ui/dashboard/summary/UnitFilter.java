/*
 * Predicate that keeps only the unsent examinations whose unit id equals the id given at
 * construction; SummaryViewModel builds one for each selected unit.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class UnitFilter<T> implements Predicate<UnsentExamination> {
    final Integer unitId;

    @Override
    public final boolean test(UnsentExamination it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
		// Keeps examinations whose unit id matches the selected one.
		return this.unitId.equals(it.getUnitId());
    }

    UnitFilter(Integer unitId) {
        this.unitId = unitId;
    }
}
