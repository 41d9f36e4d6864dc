/*
 * Gson-mapped server reply with a single flag read from is_version_supported; a reply without that
 * key leaves it false. Equality depends only on that flag, and the hash is 1 when it is true and 0
 * when it is false.
 */
package eu.ixnerex.brasterandroid.model.version;

import com.google.gson.annotations.SerializedName;

public final class AppSupportedResponse {
    @SerializedName(value="is_version_supported")
    private boolean versionSupported;

    public final boolean isVersionSupported() {
        return this.versionSupported;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof AppSupportedResponse) {
                AppSupportedResponse response = (AppSupportedResponse)other;
                if(this.versionSupported == response.versionSupported) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean supported = this.versionSupported;
        if(this.versionSupported) {
            supported = true;
        }

        return supported?1:0;
    }

    @Override
    public String toString() {
        // Prints a different class name and the label "supported", which differ from the actual
        // class and field names.
        return "IsAppSupportedResponse(supported=" + this.versionSupported + ")";
    }
}
