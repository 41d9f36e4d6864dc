package eu.ixnerex.brasterandroid.di;

/**
 * Marker interface for injection components.
 */
public interface BaseComponent {
}
