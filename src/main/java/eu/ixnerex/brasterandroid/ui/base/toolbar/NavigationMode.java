/*
 * Four combinations of toolbar back and close buttons.
 */
package eu.ixnerex.brasterandroid.ui.base.toolbar;

public enum NavigationMode {
    ONLY_BACK,
    ONLY_CLOSE,
    BACK_CLOSE,
    NONE;

    private NavigationMode() {
    }
}
