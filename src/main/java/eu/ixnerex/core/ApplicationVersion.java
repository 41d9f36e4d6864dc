/*
 * Immutable value pairing a numeric version code with its version name, with equality, hashing and
 * a text form built from both fields.
 */
package eu.ixnerex.core;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationVersion {

    private final long versionCode;
    private final String versionName;


    public ApplicationVersion(long versionCode, String versionName) {
        Intrinsics.checkParameterIsNotNull(versionName, "versionName");
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean equals(Object object) {
        if(this != object) {
            if(object instanceof ApplicationVersion) {
                ApplicationVersion applicationVersion = (ApplicationVersion)object;
                // Two versions are equal only when both the code and the name match, and an object
                // of any other type is never equal.
                return this.versionCode == applicationVersion.versionCode && Intrinsics.areEqual(this.versionName, applicationVersion.versionName);
            }

            return false;
        }
        return true;
    }


    public int hashCode() {
        long versionCode = this.versionCode;
        String versionName = this.versionName;
        // Folds the 64-bit code into 32 bits by XOR of its two halves, as Long.hashCode does, then
        // mixes in the name; e.g. code 0x100000002 folds to 1 ^ 2 = 3, giving 3 * 31 + the name's
        // hash.
        return (int)(versionCode ^ versionCode >>> 32) * 31 + (versionName != null?versionName.hashCode():0);
    }


    public String toString() {
        return "ApplicationVersion(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ")";
    }
}
