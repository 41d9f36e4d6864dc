/*
 * License description for the licenses dialog library, with a fixed name and URL, an empty version
 * string and text read from one raw resource.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.licenses;

import android.content.Context;

import de.psdev.licensesdialog.licenses.License;

import eu.ixnerex.brasterandroid.R;

public final class ZeteticLicense extends License {
    @Override
    public String readFullTextFromResources(Context context) {
        return getContent(context, R.raw.license_zetetic);
    }

    @Override
    public String readSummaryTextFromResources(Context context) {
        // Summary and full text read the same raw resource, so both methods return the same
        // string.
        return getContent(context, R.raw.license_zetetic);
    }

    @Override
    public String getName() {
        return "Copyright (c) 2010 Zetetic LLC";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getUrl() {
        return "https://www.zetetic.net/sqlcipher/license/";
    }
}
