package eu.ixnerex.brasterandroid.ui.devicemanagement;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders by SSID, highest first; items must be IxnerexCredentials or the cast throws.
 */
public final class SsidDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((IxnerexCredentials)t2).getNetworkSSID(), ((IxnerexCredentials)t).getNetworkSSID());
    }
}
