/*
 * Maps a list of DocumentLanguage to true when it has at least one element; RequiredDataValidator
 * applies it to getUnits().
 */
package eu.ixnerex.brasterandroid.validation3;

import io.reactivex.functions.Function;

import java.util.concurrent.CopyOnWriteArrayList;

import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguage;

final class MeasurementsNonEmptyFilter<T, R> implements Function<T, R> {
    public static final MeasurementsNonEmptyFilter INSTANCE = new MeasurementsNonEmptyFilter();

    @Override
    public Object apply(Object items) {
        // The cast means an argument that is not a CopyOnWriteArrayList throws ClassCastException.
        return hasItems((CopyOnWriteArrayList) items);
    }

    public final boolean hasItems(CopyOnWriteArrayList<DocumentLanguage> it) {
        return !it.isEmpty();
    }
}
