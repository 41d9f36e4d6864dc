package eu.ixnerex.brasterandroid.ui.viewpager;

/**
 * Passed to the player in VideoLoader.load. Implementers handle onRetry.
 */
public interface VideoPageController {
    void onRetry();

    /** The video could not be played (VideoPlayerImpl's error listener). */
    void onVideoError();
}
