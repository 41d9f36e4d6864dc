/*
 * Opens an app's store listing, first through the market URI scheme and, if no activity handles
 * it, through the Play Store web page.
 */
package eu.ixnerex.brasterandroid.ui.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class AppStoreOpener {
    private Activity activity;

    public AppStoreOpener(Activity activity) {
        this.activity = activity;
    }

    public final void openStoreListing(String appId) {
        try {
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + normalizeId(appId))
                    )
            );
        } catch (ActivityNotFoundException exception) {
            // Reached only when no activity handles the market scheme; this second start is not
            // guarded, so a device with no browser throws ActivityNotFoundException to the caller.
            activity.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + normalizeId(appId))
                    )
            );
        }
    }

    /**
     * Returns the id unchanged, so both URIs use exactly the string the caller passed.
     */
    private final String normalizeId(String appId) {
        return appId;
    }
}
