/*
 * Opens the privacy policy by handing the caller's context to the wrapped link launcher.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.Context;

public final class WebPageNavigator {

    private final LinkLauncher linkLauncher;

    public WebPageNavigator(LinkLauncher webPagePresenter) {
        this.linkLauncher = webPagePresenter;
    }

    public final void openWebPage(Context context) {
        this.linkLauncher.openPrivacyPolicy(context);
    }
}
