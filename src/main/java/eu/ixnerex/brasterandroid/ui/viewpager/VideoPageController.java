package eu.ixnerex.brasterandroid.ui.viewpager;

/**
 * Passed to the player in VideoLoader.load. Implementers handle onRetry.
 */
public interface VideoPageController {
    void onRetry();
}
