/*
 * Offers a static startup hook that takes the application object and does nothing.
 */
package eu.ixnerex.brasterandroid.init;

import eu.ixnerex.brasterandroid.IxnerexApplication;

public final class AppInitKt {

    // Intentionally left empty
    public static final void initialize(IxnerexApplication ixnerexApplication) {
    }
}
