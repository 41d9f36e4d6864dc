/*
 * Wraps a criterion so it can match several times: CriteriaMatcher calls recordMatch on each hit
 * and drops it once isExhausted.
 */
package eu.ixnerex.camera.spec;

import kotlin.jvm.internal.Intrinsics;

public final class CountingCriterion implements Criterion {

    private final Criterion criterion;
    private final int limit;
    private int matchCount;

    /**
     * With limit 3, the third recordMatch brings the count to 3 and this turns true.
     */
    public final boolean isExhausted() {
        return matchCount == limit;
    }

    public final Criterion getCriterion() { return criterion; }

    /**
     * Returns true so the call can serve as the match result inside CriteriaMatcher's condition.
     */
    public final boolean recordMatch() {
        matchCount += 1;
        return true;
    }

    public CountingCriterion(final Criterion criterion, final int limit) {
        Intrinsics.checkParameterIsNotNull(criterion, "criterion");

        this.criterion = criterion;
        this.limit = limit;
    }
}
