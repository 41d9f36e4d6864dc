/*
 * License description for the licenses dialog library. The full and summary texts come from two
 * raw resources read through getContent, and the name, version and URL are fixed strings.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.licenses;

import android.content.Context;

import de.psdev.licensesdialog.licenses.License;

import eu.ixnerex.brasterandroid.R;

public final class EclipseLicense extends License {
    @Override
    public String readFullTextFromResources(Context context) {
        return getContent(context, R.raw.license_eclipse);
    }

    @Override
    public String readSummaryTextFromResources(Context context) {
        return getContent(context, R.raw.license_eclipse_summary);
    }

    @Override
    public String getName() {
        return "Eclipse Public License 1.0";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String getUrl() {
        return "https://www.eclipse.org/legal/epl-v10.html";
    }
}
