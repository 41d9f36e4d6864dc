/*
 * Holds a two-part version that sorts by major, then minor, and prints as major.minor.
 */
package eu.ixnerex.a.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class MajorMinorVersion implements Comparable<MajorMinorVersion> {
    private final int major;
    private final int minor;

    public MajorMinorVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public final String format() {
        StringBuilder sb = new StringBuilder();

        sb.append(major);
        sb.append(".");
        sb.append(minor);
        return sb.toString();
    }

    public String toString() {

        return format();
    }

    public int compareTo(MajorMinorVersion o) {
        Intrinsics.checkNotNullParameter(o, "other");
        // Major decides unless the two are equal, and then minor decides. 2.0 against 1.9 gives 1,
        // and 1.2 against 1.5 gives -3, so older versions sort first.
        return this.major != o.major ? this.major - o.major : this.minor - o.minor;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof MajorMinorVersion) {
                MajorMinorVersion that = (MajorMinorVersion)other;

                if(major == that.major && minor == that.minor) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same two fields as equals. Version 1.2 hashes to 1*31 + 2 = 33.
     */
    public int hashCode() {
        return (this.major * 31 + this.minor);
    }
}
