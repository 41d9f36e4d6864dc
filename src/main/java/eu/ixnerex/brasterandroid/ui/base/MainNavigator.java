/*
 * A screen implements only setProgressVisible, and the default openStartScreen passes its flag
 * straight through to that method.
 */
package eu.ixnerex.brasterandroid.ui.base;

/**
 * What a screen offers for getting back to the app's start: the start screen's main content, which
 * the dashboard shows through setProgressVisible.
 */
public interface MainNavigator {
    void setProgressVisible(boolean visible);

    /**
     * Shows the start screen; addToBackStack is handed on to the content it opens.
     */
    default void openStartScreen(boolean addToBackStack) {
        setProgressVisible(addToBackStack);
    }
}
