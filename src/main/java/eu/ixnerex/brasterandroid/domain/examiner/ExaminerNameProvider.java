/*
 * Computes the examiner's document language names the first time getNames is called and caches
 * that list, so later calls return the same list even if the examiner's units change.
 */
package eu.ixnerex.brasterandroid.domain.examiner;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/*
A helper for lazily retrieving names for a given examiner
 */
public final class ExaminerNameProvider {
    private final Lazy names;

    @NotNull
    public final List<String> getNames() {
        Lazy lazyNames = this.names;
        return (List)lazyNames.getValue();
    }

    public ExaminerNameProvider(@NotNull ExaminerInteractor examinerContext) {
        Intrinsics.checkParameterIsNotNull(examinerContext, "examinerContext");
        // Kotlin's lazy defaults to synchronized mode, so concurrent first calls load the names
        // only once.
        this.names = LazyKt.lazy((Function0)(new ExaminerNamesLoader(examinerContext)));
    }
}
