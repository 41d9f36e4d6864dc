/*
 * Predicate that passes a screen only when it is the same enum value as expectedState; ensureState
 * uses it so that a mismatch leaves an empty stream.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class ExpectedStateFilter<T> implements Predicate<Screen> {
    final Screen expectedState;

    @Override
    public final boolean test(Screen it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it == this.expectedState;
    }

    ExpectedStateFilter(Screen expectedState) {
        this.expectedState = expectedState;
    }
}
