/*
 * Orders log sinks ascending by getOrder, so sorting puts the lowest order first; any argument
 * that is not a LogFileSink fails the cast.
 */
package eu.ixnerex.brasterandroid.util.log;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LogFileComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((LogFileSink) first).getOrder(), ((LogFileSink) second).getOrder());
    }
}
