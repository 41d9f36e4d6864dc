/*
 * Empty interface with no members to implement.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

public interface DashboardScope {
}
