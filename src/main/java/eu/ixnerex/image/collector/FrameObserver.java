package eu.ixnerex.image.collector;

/**
 * Marker interface for frame observers.
 */
public interface FrameObserver {
}
