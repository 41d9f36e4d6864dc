/*
 * Maps a list of ConfigurationItem to true when it is not empty; RequiredDataValidator applies it
 * to the list from getIxnerexList().
 */
package eu.ixnerex.brasterandroid.validation3;

import io.reactivex.functions.Function;

import java.util.concurrent.CopyOnWriteArrayList;

import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;

final class SamplesNonEmptyFilter<T, R> implements Function<T, R> {
    public static final SamplesNonEmptyFilter INSTANCE = new SamplesNonEmptyFilter();

    @Override
    public Object apply(Object items) {
        // The cast means an argument that is not a CopyOnWriteArrayList throws ClassCastException.
        return hasItems((CopyOnWriteArrayList) items);
    }

    public final boolean hasItems(CopyOnWriteArrayList<ConfigurationItem> it) {
        return !it.isEmpty();
    }
}
