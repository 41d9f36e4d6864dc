/*
 * Two callbacks, one for the back action and one for the next action.
 */
package eu.ixnerex.brasterandroid.ui.connection.navigation;

public interface ConnectionCallbacks {

    void onBackPressed2();

    void onNextPressed();
}
