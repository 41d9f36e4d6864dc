/*
 * Connection states that SummaryViews turns into icon visibility and tint colour.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

public enum NetworkState {
    ONLINE,
	LIMIT,
    OFFLINE
}
