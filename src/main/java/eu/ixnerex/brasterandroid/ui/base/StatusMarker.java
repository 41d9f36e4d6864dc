package eu.ixnerex.brasterandroid.ui.base;

/**
 * Marker interface without members.
 */
public interface StatusMarker {
}
