/*
 * Predicate that passes a screen only when it equals step; advance uses it to require that the
 * flow is at fromStep.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class StepFilter<T> implements Predicate<Screen> {
    final Screen step;

    @Override
    public final boolean test(Screen it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it == this.step;
    }

    StepFilter(Screen step) {
        this.step = step;
    }
}
