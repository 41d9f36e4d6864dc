/*
 * Maps a list of unsent examinations to whether it holds at least one item. SummaryViewModel
 * applies it after collecting the filtered stream into a list, so an empty stream gives false.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class NonEmptyListMapper<T, R> implements Function<T, R> {
    public static final NonEmptyListMapper instance = new NonEmptyListMapper();

    @Override
    public Object apply(Object value) {
        // The raw argument is cast to List, so input of any other type fails with
        // ClassCastException.
        return hasItems((List) value);
    }

    public final boolean hasItems(List<UnsentExamination> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.size() > 0;
    }
}
