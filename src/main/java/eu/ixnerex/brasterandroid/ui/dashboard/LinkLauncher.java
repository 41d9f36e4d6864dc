/*
 * Opens dashboard links in an external viewer: each public method picks a URL from Settings.urls,
 * directly or as baseUrl plus a relative path, and passes it to openUrl, which starts an
 * ACTION_VIEW intent on the caller's context.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.profile.ProductLine;

import kotlin.NoWhenBranchMatchedException;

public final class LinkLauncher {
    public final void openProductLineLink(Context context, ProductLine productLine) {
        String url;
        // PRO_BASIC opens the same consumer link as CONSUMER, and PRO_PREMIUM opens the portal
        // link. A null productLine fails in the switch with a NullPointerException.
        switch (productLine) {
            case CONSUMER:
                url = Settings.urls.consumer_link;
                break;
            case PRO_BASIC:
                url = Settings.urls.consumer_link;
                break;
            case PRO_PREMIUM:
                url = Settings.urls.hcpportal_link;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        openUrl(context, url);
    }

    public final void openHcpPortal(Context context) {
        openUrl(context, Settings.urls.hcpportal_link);
    }

    private final void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public final void openPrivacyPolicy(Context context) {
        openPath(context, Settings.urls.privacy_policy);
    }

    private final void openPath(Context context, String path) {
        // This is plain string concatenation, so any separator between baseUrl and path must
        // already be in one of them.
        openUrl(context, Settings.urls.baseUrl + path);
    }
}
