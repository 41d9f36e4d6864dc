/*
 * Single boolean query reporting whether premium status applies.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

public interface PremiumStatus {
    boolean isPremium();
}
