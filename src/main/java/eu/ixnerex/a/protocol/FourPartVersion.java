/*
 * Holds a four-part version number that sorts numerically part by part and prints as
 * major.minor.patch.build, for example 1.2.3.4. Equality and hashing use all four parts, so equal
 * versions hash alike and can serve as map keys.
 */
package eu.ixnerex.a.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class FourPartVersion implements Comparable<FourPartVersion> {
    private final int major;
    private final int minor;
    private final int patch;
    private final int build;

    public FourPartVersion(int major, int minor, int patch, int build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }

    public final String format() {
        StringBuilder sb = new StringBuilder();

        sb.append(major);
        sb.append(".");
        sb.append(minor);
        sb.append(".");
        sb.append(patch);
        sb.append(".");
        sb.append(build);
        return sb.toString();
    }

    public String toString() {
        return format();
    }

    public int compareTo(FourPartVersion o) {
        // A null argument is rejected here and reported under the name "other".
        Intrinsics.checkNotNullParameter(o, "other");
        return this.major != o.major?this.major - o.major:(this.minor != o.minor?this.minor - o.minor:(this.patch != o.patch?this.patch - o.patch:this.build - o.build));
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FourPartVersion) {
                FourPartVersion that = (FourPartVersion)other;
                if(this.major == that.major && this.minor == that.minor && this.patch == that.patch && this.build == that.build) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return ((this.major * 31 + this.minor) * 31 + this.patch) * 31 + this.build;
    }
}
