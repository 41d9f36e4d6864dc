/*
 * Tracks a set of pending criteria and ticks them off as input messages arrive. consume tests each
 * message against the criteria in list order and removes the first one it satisfies, though a
 * counting criterion is removed only once its limit is reached. It reports whether anything
 * matched, and isEmpty then tells when every criterion has been met.
 */
package eu.ixnerex.camera.spec;

import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CriteriaMatcher {

    /**
     * Private mutable copy, so removals do not touch the caller's list.
     */
    private final List<Criterion> criteria;
    /**
     * Initial size, kept even as criteria are removed.
     */
    private final int criteriaCount;

    public CriteriaMatcher(final List<? extends Criterion> criteria) {
        Intrinsics.checkParameterIsNotNull(criteria, "criteria");

        this.criteria = CollectionsKt.toMutableList(criteria);
        criteriaCount = criteria.size();
    }

    /**
     * At most one criterion is consumed per message, and earlier entries win when several could
     * match.
     */
    public final boolean consume(final InputMessage inputMessage) {
        Intrinsics.checkParameterIsNotNull(inputMessage, "inputMessage");

        // Caching size is fine: the loop returns right after any removal, so indexes never shift
        // under it.
        for (int i = 0, size = criteria.size(); i < size; i++) {
            // State and configuration messages match by identity with the criterion or the wrapped
            // one; any DataMessage matches any DataCriterion. recordMatch runs inside the test, so
            // the count is already raised when exhaustion is checked below.
            final Criterion criterion = criteria.get(i);

            // Plain criteria match directly; counting criteria match their wrapped criterion and record the hit
            if (!(inputMessage instanceof StateData && criterion instanceof SystemState ? ((StateData) inputMessage).getState() == criterion :
                    inputMessage instanceof ConfigurationData && criterion instanceof SensorRegister ? ((ConfigurationData) inputMessage).getConfiguration() == criterion :
                            inputMessage instanceof DataMessage && criterion instanceof DataCriterion ? true :
                                    inputMessage instanceof StateData && criterion instanceof CountingCriterion && ((CountingCriterion) criterion).getCriterion() instanceof SystemState && ((CountingCriterion) criterion).getCriterion() == ((StateData) inputMessage).getState() ? ((CountingCriterion) criterion).recordMatch() :
                                            inputMessage instanceof ConfigurationData && criterion instanceof CountingCriterion && ((CountingCriterion) criterion).getCriterion() instanceof SensorRegister && ((CountingCriterion) criterion).getCriterion() == ((ConfigurationData) inputMessage).getConfiguration() ? ((CountingCriterion) criterion).recordMatch() :
                                                    inputMessage instanceof DataMessage && criterion instanceof CountingCriterion && ((CountingCriterion) criterion).getCriterion() instanceof DataCriterion ? ((CountingCriterion) criterion).recordMatch() :
                                                            false)) {
                continue;
            }

            // Counting criteria stay in the list until their limit is reached
            if (!(criterion instanceof CountingCriterion) || ((CountingCriterion) criterion).isExhausted()) {
                // Example: a counting HEARTBEAT criterion with limit 2 stays after the first
                // heartbeat (count 1) and is removed on the second (count 2).
                criteria.remove(i);
            }

            return true;
        }

        return false;
    }

    public final int getCriteriaCount() { return criteriaCount; }

    public final boolean isEmpty() {
        return criteria.isEmpty();
    }
}
